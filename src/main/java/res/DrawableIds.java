/*
 * Gives onboarding, navigation and notification drawables, plus two boolean resources, int fields
 * named for how code uses them.
 */
package res;

/** Drawable and flag resources under the names the code reads them by. */
public final class DrawableIds {
    /**
     * These two are R.bool ids, not drawables, so read them with getBoolean rather than as images.
     */
    public static final int a_firebase_analytics_enabled = R.bool.a_firebase_analytics_enabled;
    public static final int a_mixpanel_analytics_enabled = R.bool.a_mixpanel_analytics_enabled;
    /**
     * The onboarding set has selected and unselected dots, indicator drawables for start, middle
     * and end positions, and three numbered images.
     */
    public static final int dotSelected = R.drawable.onboarding_dot_selected;
    public static final int dotUnselected = R.drawable.onboarding_dot_unselected;
    public static final int ic_nav_back = R.drawable.ic_nav_back;
    public static final int ic_nav_back_rtl = R.drawable.ic_nav_back_rtl;
    public static final int ic_notification = R.drawable.ic_notification;
    public static final int indicatorEnd = R.drawable.onboarding_indicator_end;
    public static final int indicatorMiddle = R.drawable.onboarding_indicator_middle;
    public static final int indicatorStart = R.drawable.onboarding_indicator_start;
    public static final int onboardingImage1 = R.drawable.onboarding_image_1;
    public static final int onboardingImage2 = R.drawable.onboarding_image_2;
    public static final int onboardingImage3 = R.drawable.onboarding_image_3;
}
