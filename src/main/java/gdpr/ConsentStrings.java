/*
 * Re-exposes two R.string ids of the consent dialog under short names; each equals its R.string
 * value.
 */
package gdpr;

import com.dradaro.qiblafinder.muslim.android2023.R;

/** The consent dialog's strings. */
public final class ConsentStrings {
    public static final int consentMessage = R.string.consent_message;
    public static final int consentMessageArgument = R.string.consent_message_argument;
}
