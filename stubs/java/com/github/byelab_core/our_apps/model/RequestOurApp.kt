/* Stand-in for the our-apps library's models (library not served): only the fields the app reads. */
package com.github.byelab_core.our_apps.model

/** One answer of the our-apps service: the apps and the store link of the publisher. */
data class RequestOurApp(val apps: List<OurApp>, val link: String?)
