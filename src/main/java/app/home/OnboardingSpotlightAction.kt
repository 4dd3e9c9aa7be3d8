package app.home

/**
 * Written from its callers (the spotlight anchors of the home grid and footer, HomeViewModel2's
 * onboarding navigation event): what tapping inside a spotlight does once the onboarding savepoint
 * has been passed.
 */
fun interface OnboardingSpotlightAction {
    /**
     * A fun interface, so callers can pass a lambda.
     */
    fun perform()
}
