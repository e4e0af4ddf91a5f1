package params

import com.jalnenex.idioms.common.navigation.Navigator
import repeat.RepeatContentType

/** A revision session: the idiom ids (comma separated) and what is revised. */
data class JourneyRepeatParams(
    val idiomIds: String,
    val repeatContentType: RepeatContentType,
) : Navigator.NavigationOptions {
    /** The content type, under the name the revision screen reads. */
    val rootTagId: RepeatContentType get() = repeatContentType
}
