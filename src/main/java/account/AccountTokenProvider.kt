package account

/**
 * The app's fixed system accounts (order, report and notice senders, customer service...). Their
 * chats are routed to the message centre instead of a private chat, their banners are not raised,
 * and their online state is never fetched.
 */
object AccountTokenProvider {

    private val systemAccounts = arrayOf(
        "170_170000001", "170_170000002", "170_170000003", "170_170000004",
        "170_170000005", "170_170000006", "170_170000007", "170_170000008"
    )

    @JvmStatic
    fun getSystemAccounts(): Array<String> = systemAccounts.copyOf()

    @JvmStatic
    fun getAccountIds(): Array<String> = systemAccounts.copyOf()

    @JvmStatic
    fun getBlockedAccountIds(): Array<String> = systemAccounts.copyOf()

    @JvmStatic
    fun isSystemAccount(accid: String?): Boolean = accid != null && systemAccounts.contains(accid)

    /**
     * Official accounts share the system id prefix; other ids never match an official account.
     */
    @JvmStatic
    fun isValidContact(accid: String?): Boolean = !accid.isNullOrEmpty() && accid.startsWith("170_")
}
