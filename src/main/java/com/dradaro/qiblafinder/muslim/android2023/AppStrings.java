/*
 * Gives string resource ids second names: description, short title and title for each of the
 * elifba, qibla, quran and tasbeeh modules, plus open and extra, fourteen in all.
 */
package com.dradaro.qiblafinder.muslim.android2023;

/** The module dialog's strings under the names the code reads them by. */
public final class AppStrings {
    public static final int E = R.string.module_elifba_description;
    public static final int F = R.string.module_elifba_short_title;
    public static final int G = R.string.module_elifba_title;
    public static final int h0 = R.string.module_qibla_description;
    public static final int i0 = R.string.module_qibla_short_title;
    public static final int j0 = R.string.module_qibla_title;
    public static final int l0 = R.string.module_quran_description;
    public static final int m0 = R.string.module_quran_short_title;
    public static final int n0 = R.string.module_quran_title;
    /**
     * P and Q are the two ids not tied to one module.
     */
    public static final int P = R.string.module_open;
    public static final int Q = R.string.module_extra;
    public static final int v0 = R.string.module_tasbeeh_description;
    public static final int w0 = R.string.module_tasbeeh_short_title;
    public static final int x0 = R.string.module_tasbeeh_title;
}
