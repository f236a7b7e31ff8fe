/*
 * Pairs a state and a future privately as a ResultSource.
 */
package app.work

import androidx.lifecycle.H_2
import com.google.common.util.concurrent.q_2

internal class StateFuturePair(private val state: H_2<*>, private val future: q_2<*>) : ResultSource {
}
