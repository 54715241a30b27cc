package unnamed;

/**
 * How tall a dialog of the app's dialog host (DialogHelper) is: its card's height
 * (CommonComposables.renderSurface). SHORT: an alert or a text input; MEDIUM: a dialog with more
 * to show. StepContent sets a dialog's message apart from its title except in a SHORT one. The
 * heights are chosen.
 */
public enum SegmentMode {
    SHORT(MediaSupport.sizeLayout(240.0F, null, null, 254)),
    MEDIUM(MediaSupport.sizeLayout(400.0F, null, null, 254));

    public final Length height;

    SegmentMode(Length height) {
        this.height = height;
    }
}
