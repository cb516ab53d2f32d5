package meta;

/**
 * Name helper of the sticker messages: a sticker is named by its file name without extension.
 */
public final class BaseAudioComponent {

    private BaseAudioComponent() {
    }

    /** "cat/01.png" gives "01"; null stays null. */
    public static String normalize(String fileName) {
        if (fileName == null) {
            return null;
        }
        String name = fileName.substring(fileName.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }
}
