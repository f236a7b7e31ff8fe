package app.tracking

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Call from anywhere with a Context
 */
fun Context.showToast(message: String, duration: Int) {
    // The caller must choose the duration, because this overload has no default.
    Toast.makeText(this, message, duration).show()
}

/**
 * Call from anywhere inside a Fragment
 */
fun Fragment.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    // Does nothing when the fragment is not attached, because context is then null.
    context?.showToast(message, duration)
}
