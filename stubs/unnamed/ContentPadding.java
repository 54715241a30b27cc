package unnamed;

/**
 * STAND-IN: Compose foundation's padding element as R8 left it in AppUiUtils.paddingWithDefaults:
 * start, top and end padding (dp); the bottom is none. UiUtils.applyModifier adds it to a modifier.
 */
public final class ContentPadding {
    public final float start;
    public final float top;
    public final float end;

    public ContentPadding(float start, float top, float end) {
        this.start = start;
        this.top = top;
        this.end = end;
    }
}
