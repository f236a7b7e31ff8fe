/*
 * Builds argument-free navigation directions for the compass info and compass designs actions.
 */
package com.dradaro.qiblafinder.muslim.android2023.ui.qibla

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import res.ViewIds

class QiblaDirections private constructor() {
      companion object {
      fun getCompassInfoDirection(): NavDirections =
          ActionOnlyNavDirections(ViewIds.actionToCompassInfo)
      fun getCompassDesignsDirection(): NavDirections =
          ActionOnlyNavDirections(ViewIds.actionToCompassDesigns)
      }
  }
