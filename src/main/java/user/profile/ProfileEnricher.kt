package user.profile

import profile.EnrichResult
import profile.UserProfile

/**
 * Sends a purchase conversion (value in currency units) with the buyer's profile; FacebookPixel
 * implements it.
 */
interface ProfileEnricher {
    suspend fun logConversion(profile: UserProfile, value: Float, currency: String): EnrichResult
}
