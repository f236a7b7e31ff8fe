/*
 * Marks objects passed to report in a weak set once enable has been called, and, when u_2.p()
 * holds, passes the throwable to the z5 helpers before handing it on to postCrash.
 */
package fensatix

import android.os.Handler
import android.os.Looper
import com.facebook.u_2
import java.util.Collections
import java.util.WeakHashMap
import z5.b_2
import z5.c_2

object FensaTix {
    private var enabled = false
    /**
     * The set is backed by a WeakHashMap, so an object stays marked only while something else
     * still references it.
     */
    private val protectedObjects = Collections.newSetFromMap(WeakHashMap<Any, Boolean?>())

    @JvmStatic
    val isEnabled: Boolean
        get() {
            return false
        }

    @JvmStatic
    fun enable() {
        enabled = true
    }

    @JvmStatic
    fun isProtected(obj: Any): Boolean {
        return protectedObjects.contains(obj)
    }

    @JvmStatic
    fun report(e: Throwable?, o: Any) {
        // Until enable is called, report returns at once and does not even mark the object.
        if (!enabled) return
        protectedObjects.add(o)

        if (u_2.p()) {
            b_2.c(e)
            c_2.a_2.b(e, c_2.c_3.FensaTix).g()
        }
        postCrash(e)
    }

    @JvmStatic
    fun postCrash(throwable: Throwable?) {
        if (!isEnabled) return

        Handler(Looper.getMainLooper()).post(object : Runnable {
            override fun run() {
                // report marks the runnable itself, so a runnable that is already recorded returns
                // here instead of throwing again.
                if (isProtected(this)) return
                try {
                    throw RuntimeException(throwable)
                } catch (e: Throwable) {
                    report(e, this)
                }
            }
        })
    }
}
