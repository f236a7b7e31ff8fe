/*
 * Parses a preferences proto from a stream with f_2.V, and rethrows a protobuf z_2 parse failure
 * as c_2 with a fixed message.
 */
package datastore

import C1.f_2
import androidx.datastore.preferences.protobuf.z_2
import z1.c_2
import java.io.InputStream

@Suppress("unused")
class PreferencesSerializer private constructor() {
    companion object PreferencesParser {
        fun parseFrom(input: InputStream): f_2 {
            try {
                return f_2.V(input)
            } catch (exception: z_2) {
                // The original exception is kept as the cause, so the underlying parse error stays
                // visible in the trace.
                throw c_2(
                    "Unable to parse preferences proto.",
                    exception
                )
            }
        }
    }

}
