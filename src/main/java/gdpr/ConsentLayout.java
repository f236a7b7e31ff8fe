package gdpr;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** The consent dialog's layout. */
public final class ConsentLayout {
    public static final int dialogConsent = R.layout.dialog_consent;
}
