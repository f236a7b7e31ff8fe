package app.info

/** The module info dialog's answer: closed, or confirmed for the shown module. */
interface InfoListener {
    fun onClose()
    fun onConfirm(m: ModuleInfo?)
}
