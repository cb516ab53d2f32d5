package loginbase

/**
 * A message kept for the login home to show once (such as why the account was logged out), and
 * whether the agreement dialog is still to be shown.
 */
object PendingMessage {

    private var message: String? = null
    private var showDialog = true

    fun getMessage(): String? = message

    fun setMessage(message: String?) {
        this.message = message
    }

    fun isShowDialog(): Boolean = showDialog

    fun setShowDialog(show: Boolean) {
        showDialog = show
    }
}
