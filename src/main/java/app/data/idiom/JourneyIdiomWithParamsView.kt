/*
 * Same shape as the course view: embedded idiom columns plus nullable favorite, answer count and
 * two timestamps.
 */
package app.data.idiom

import androidx.room.Embedded
import java.util.Date

data class JourneyIdiomWithParamsView(
    @Embedded val idiom: IdiomDbo,
    val isFavorite: Boolean?,
    val correctAnswers: Int?,
    val firstOpenTimeStamp: Date?,
    val lastRepeatTimeStamp: Date?,
) {
    companion object
}
