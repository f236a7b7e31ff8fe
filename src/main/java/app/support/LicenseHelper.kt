/*
 * Builds the library list for an open-source licenses screen and opens that screen. buildLicenses
 * takes what the library loader finds in the app's resources and adds two generic font-license
 * entries after it. showLicenses is the only entry point: it builds the list on each call and
 * hands it to the screen builder.
 */
package app.support

import android.app.Activity
import com.dradaro.qiblafinder.muslim.android2023.R
import com.mikepenz.aboutlibraries.Libs as LibsConfig
import com.mikepenz.aboutlibraries.LibsBuilder as LibsScreenBuilder
import com.mikepenz.aboutlibraries.entity.Developer
import com.mikepenz.aboutlibraries.entity.Funding
import com.mikepenz.aboutlibraries.entity.Library
import com.mikepenz.aboutlibraries.entity.License
import com.mikepenz.aboutlibraries.util.withContext
import kotlinx.collections.immutable.toPersistentList
import kotlinx.collections.immutable.toPersistentSet

object LicenseHelper {
  /**
   * Returns a new config whose library list is the loaded libraries plus the two font entries; the
   * loaded config itself is left unchanged.
   */
  private fun buildLicenses(activity: Activity): LibsConfig {
    // Start from the libraries and licenses the loader already knows
    val base = LibsConfig.Builder().withContext(activity).build()

    // Fall back to own license entries when the loaded ones lack them
    val ofl = base.licenses.firstOrNull { it.spdxId == "ofl" } ?: License(
      "SIL Open Font License 1.1",
      "https://scripts.sil.org/cms/scripts/page.php?site_id=nrsi&id=OFL",
      spdxId = "ofl",
      hash = "ofl"
    )
    val apache = base.licenses.firstOrNull { it.spdxId == "Apache-2.0" } ?: License(
      "Apache License 2.0",
      "https://www.apache.org/licenses/LICENSE-2.0",
      spdxId = "apache",
      hash = "apache"
    )

    // Placeholder library entries that list the font licenses
    val libOfl = Library(
      uniqueId = "generic_ofl_font",
      artifactVersion = "1.0.0",
      name = "Font Licenses OFL",
      description = "Fonts are licensed under the Open Font License (OFL)",
      website = null,
      developers = listOf<Developer>().toPersistentList(),
      organization = null,
      scm = null,
      licenses = setOf(ofl).toPersistentSet(),
      funding = emptySet<Funding>().toPersistentSet()
    )

    // Same shape as libOfl, but carrying the Apache license so it gets its own row on the screen.
    val libApache = Library(
      uniqueId = "generic_apache_license",
      artifactVersion = "1.0.0",
      name = "Font Licenses Apache 2.0",
      description = "Fonts are licensed under the Apache License, Version 2.0",
      website = null,
      developers = listOf<Developer>().toPersistentList(),
      organization = null,
      scm = null,
      licenses = setOf(apache).toPersistentSet(),
      funding = emptySet<Funding>().toPersistentSet()
    )


    // Loaded libraries followed by the font entries
    val mergedLibs = buildList {
      addAll(base.libraries)   // our real dependencies
      add(libOfl)
      add(libApache)
    }

    // The top-level license set is left empty because every library entry carries its own license
    // set.
    return LibsConfig(
      libraries = mergedLibs.toPersistentList(),
      licenses = emptySet<License>().toPersistentSet()
    )
  }

  @JvmStatic
  fun showLicenses(activity: Activity?, titleRes: Int = R.string.licenses_title) {
    // Without an activity there is no context to load libraries or start the screen, so nothing
    // happens.
    if (activity == null) return
    val libs = buildLicenses(activity)

    // Shows the icon, version and license texts, with the app name taken from titleRes.
    LibsScreenBuilder()
      .withLibs(libs)
      .withAboutIconShown(true)
      .withAboutVersionShown(true)
      .withLicenseShown(true)
      .withAboutAppName(activity.getString(titleRes))
      .start(activity)
  }
}
