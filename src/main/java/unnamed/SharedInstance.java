/*
 * Creates one shared CanvasTransform at class load. Its layer is created only when
 * VersionUtils.hasFeature() is true, and is null otherwise.
 */
package unnamed;

public final class SharedInstance {
    public static final CanvasTransform instance;

    static {
        CanvasTransform transform = new CanvasTransform();
        transform.layer = VersionUtils.hasFeature() ? transform.create() : null;

        instance = transform;
    }
}
