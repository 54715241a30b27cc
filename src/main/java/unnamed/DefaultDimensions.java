/*
 * Two shared Length constants, a width and a spacing, each built by MediaSupport.sizeLayout.
 */
package unnamed;

public abstract class DefaultDimensions {

    public static final Length defaultWidth = MediaSupport.sizeLayout(244.0f, null, null, 254);
    public static final Length defaultSpacing = MediaSupport.sizeLayout(15.0f, null, null, 254);
}
