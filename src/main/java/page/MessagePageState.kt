package page

/** Whether the session list page is on screen now (set by RecentContactsFragment). */
object MessagePageState {
    @Volatile
    var isVisible: Boolean = false
        private set

    fun setVisible(visible: Boolean) {
        isVisible = visible
    }
}
