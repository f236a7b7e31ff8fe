package com.dradaro.qiblafinder.muslim.android2023;

/** Navigation destinations under the names the module dialog opens them by. */
public final class ViewIds {
    public static final int i0 = R.id.dhikrFragment;
    public static final int U1 = R.id.qiblaFragment;
}
