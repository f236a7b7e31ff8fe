/*
 * Resolves the file for a preferences store by appending the .preferences_pb extension to the
 * given name.
 */
package datastore

import android.content.Context
import java.io.File
import y1.a_2

fun Context.preferencesFile(name: String): File = a_2.a(this, "$name.preferences_pb")
