package result

/**
 * The subscription products the app registers with billing (RegisterSubscriptionProductsUseCase).
 */
object SubscriptionIds {
    val all: List<String> = listOf(
        "idioms_test_subscription",
        "idioms_week",
        "idioms_weekly",
        "idioms_month",
        "idioms_quarter",
        "idioms_year",
    )
}
