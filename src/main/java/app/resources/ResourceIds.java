package app.resources;

/**
 * Holds one raw view id as an int constant.
 */
public final class ResourceIds {
    // Raw view id value.
    public static final int RESOURCE_ID = 2131296840;
}
