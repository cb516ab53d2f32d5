package secret;

/**
 * The marker the server mixes into an encrypted IM secret: made of the app id, the IM account and
 * the uid the secret was asked for; the decoded text less the marker is the secret.
 */
public final class SecretMarker {
    private SecretMarker() {
    }

    public static String create(String appId, String accId, String uid) {
        return appId + accId + uid;
    }
}
