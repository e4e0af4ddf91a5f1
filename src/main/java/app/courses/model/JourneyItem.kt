/*
 * Journey record with a display order, a result and a state whose type comes from the
 * courses_common domain package.
 */
package app.courses.model

import com.jalnenex.idioms.courses_common.domain.enities.JourneyState

data class JourneyItem(
        val id:String,
        val color:String,
        val order:Int,
        val picture:String,
        val title:String,
        val result:Int,
        val state: JourneyState,
        val occurrence:Int
)
