package app.archive.sevenz;

/** The property bytes a 7z archive stores for one coder (its method's options). */
public class CoderProperties {
    public byte[] properties;

    public CoderProperties(byte[] properties) {
        this.properties = properties;
    }
}
