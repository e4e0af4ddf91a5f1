package profile

import user.profile.Gender

/** The buyer's data sent (hashed) with a conversion; every field may be unknown. */
data class UserProfile(
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val gender: Gender? = null
)
