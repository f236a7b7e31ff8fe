package com.dradaro.qiblafinder.muslim.android2023;

/** Layouts under the names the code reads them by. */
public final class LayoutIds {
    public static final int h = R.layout.dialog_module_info;
}
