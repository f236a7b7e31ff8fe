/*
 * Gives drawable resource ids second names: an icon, an image and a help picture for each of the
 * elifba, qibla, quran and tasbeeh modules, twelve in all.
 */
package com.dradaro.qiblafinder.muslim.android2023;

/** The module dialog's pictures under the names the code reads them by. */
public final class DrawableIds {
    public static final int K0 = R.drawable.module_elifba_icon;
    public static final int L0 = R.drawable.module_elifba_image;
    public static final int M0 = R.drawable.module_qibla_icon;
    public static final int N0 = R.drawable.module_qibla_image;
    public static final int O0 = R.drawable.module_quran_icon;
    public static final int P0 = R.drawable.module_quran_image;
    public static final int Q0 = R.drawable.module_tasbeeh_icon;
    public static final int R0 = R.drawable.module_tasbeeh_image;
    /**
     * The help drawables run quran, elifba, qibla, tasbeeh, unlike the icon and image pairs above.
     */
    public static final int S0 = R.drawable.module_quran_help;
    public static final int T0 = R.drawable.module_elifba_help;
    public static final int U0 = R.drawable.module_qibla_help;
    public static final int V0 = R.drawable.module_tasbeeh_help;
}
