/*
 * Holds the drawable resource id that one onboarding page shows.
 */
package app.onboarding.model;

public class OnboardingPage {
    public int imageRes;
}
