package secret

/**
 * The marker string the server mixes into an encrypted IM secret: the app id, the IM account and
 * the uid the secret was asked for, joined.
 */
object SecretMarker {
    @JvmStatic
    fun create(appId: String?, accId: String?, uid: String?): String = "${appId.orEmpty()}${accId.orEmpty()}${uid.orEmpty()}"
}
