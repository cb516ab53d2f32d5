package resource;

public final class ResourceIds {
    public static final int resourceId;

    static {
        resourceId = 2131231872;
    }
}
