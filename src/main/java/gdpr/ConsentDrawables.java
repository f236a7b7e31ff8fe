package gdpr;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** The consent dialog's check box pictures. */
public final class ConsentDrawables {
    public static final int consentChecked = R.drawable.consent_checked;
    public static final int consentUnchecked = R.drawable.consent_unchecked;
}
