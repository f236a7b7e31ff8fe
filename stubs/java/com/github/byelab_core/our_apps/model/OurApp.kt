/* Stand-in for the our-apps library's models (library not served): only the fields the app reads. */
package com.github.byelab_core.our_apps.model

/** One app of the publisher's list. */
data class OurApp(val packageName: String)
