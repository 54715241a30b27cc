/*
 * Shared Length constants for button height, dialog width, icon size, five paddings and the title
 * text size, each built once when the class loads. The paddings from 10 to 20 come from
 * MediaSupport.spacingLayout, while PADDING_TINY and the sizes come from sizeLayout and the text
 * size from textLayout.
 */
package unnamed;

public abstract class AppDimens {
    public static final Length BUTTON_HEIGHT = MediaSupport.sizeLayout(48.0f, null, null, 254);
    public static final Length DIALOG_WIDTH = MediaSupport.sizeLayout(260.0f, null, null, 254);
    public static final Length ICON_SIZE = MediaSupport.sizeLayout(24.0f, null, null, 254);
    public static final Length PADDING_LARGE = MediaSupport.spacingLayout(20.0f, null, null, 254);
    public static final Length PADDING_MEDIUM = MediaSupport.spacingLayout(16.0f, null, null, 254);
    public static final Length PADDING_NORMAL = MediaSupport.spacingLayout(12.0f, null, null, 254);
    public static final Length PADDING_SMALL = MediaSupport.spacingLayout(10.0f, null, null, 254);
    public static final Length PADDING_TINY = MediaSupport.sizeLayout(4.0f, null, null, 254);
    public static final Length TITLE_TEXT_SIZE = MediaSupport.textLayout(15.0f, null, null, null, 1.15f, null, 190);
}
