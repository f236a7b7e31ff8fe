package app.info

/** Whether a module info dialog may still be shown in this process (one per run at most). */
object ModuleFlags {
    private var dialogAllowed = true

    fun isDialogAllowed(): Boolean = dialogAllowed

    fun setDialogAllowed(allowed: Boolean) {
        dialogAllowed = allowed
    }
}
