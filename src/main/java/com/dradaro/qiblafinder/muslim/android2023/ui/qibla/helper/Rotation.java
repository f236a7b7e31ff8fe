/*
 * Four screen orientations in 90-degree steps, with their entries cached as a Kotlin EnumEntries
 * list.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.qibla.helper;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Rotation {
    ROTATION_0,
    ROTATION_90,
    ROTATION_180,
    ROTATION_270;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());
}
