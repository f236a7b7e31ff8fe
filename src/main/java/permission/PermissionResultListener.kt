package permission

/** The answer of a permission request: true when the user agreed. */
interface PermissionResultListener {
    fun onResult(granted: Boolean)
}
