package app.ads

/** Hears the buttons of ExitDialogFragment; onClose follows every dismissal. */
interface ExitListener {
    fun onConfirm()

    fun onDeny()

    fun onClose()
}
