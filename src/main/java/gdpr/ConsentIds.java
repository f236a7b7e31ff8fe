/*
 * Gathers the consent dialog's view ids from R.id under short names; each field equals its R.id
 * value.
 */
package gdpr;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** View ids of the consent dialog's layout. */
public final class ConsentIds {
    public static final int btnAgree = R.id.consent_btn_agree;
    public static final int btnTap = R.id.consent_btn_tap;
    public static final int btnThanks = R.id.consent_btn_thanks;
    public static final int imageConsentChecked = R.id.consent_image_checked;
    public static final int imageLogo = R.id.consent_image_logo;
    public static final int textConsent = R.id.consent_text;
}
