package account

/**
 * IM account helpers. The system accounts are the official senders the session list opens as
 * system pages (message center, notices, greetings, customer service).
 */
object IMAccountUtil {

    private val SYSTEM_TOKENS = arrayOf(
        "170_170000001", "170_170000003", "170_170000004", "170_170000005",
        "170_170000006", "170_170000007", "170_170000008"
    )

    @JvmStatic
    fun getSystemTokensArray(): Array<String> = SYSTEM_TOKENS.copyOf()
}
