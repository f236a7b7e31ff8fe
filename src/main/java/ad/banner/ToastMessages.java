/*
 * Maps the ad layer's names to string resource ids for the consent errors, onboarding pages and a
 * flag text; each field holds an R.string id, not the text, so callers resolve it through a
 * Context.
 */
package ad.banner;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** Strings of the ad layer under the names the code reads them by. */
public final class ToastMessages {
    public static final int defaultErrorMessage = R.string.consent_error_default;
    public static final int firstPageLabel = R.string.onboarding_first_page;
    /**
     * Shares its resource with nextPageLabel, so the initial button text and the next-page label
     * always show the same string.
     */
    public static final int initialButtonText = R.string.onboarding_next_page;
    public static final int internalErrorMessage = R.string.consent_error_internal;
    public static final int internetErrorMessage = R.string.consent_error_internet;
    public static final int invalidOperationMessage = R.string.consent_error_invalid_operation;
    public static final int lastPageLabel = R.string.onboarding_last_page;
    public static final int nextPageLabel = R.string.onboarding_next_page;
    public static final int overrideFlag = R.string.override_flag;
    public static final int timeoutMessage = R.string.consent_error_timeout;
    public static final int waitingLabel = R.string.onboarding_waiting;
}
