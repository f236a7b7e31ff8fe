/*
 * A concrete class for a top-level JSON array of per-city prayer-time entries.
 */
package com.dradaro.qiblafinder.muslim.android2023.model

import androidx.annotation.Keep

@Keep
class PrayerTimesModel : ArrayList<PrayerTimesForOneCity>()
