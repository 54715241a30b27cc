package unnamed;

/**
 * The size of the lesson wizard's picture (the wizard and its clouds, drawn by
 * WizardCloudLayout.drawWizard at WizardDimens' base proportions). The code gives no size: the
 * picture takes a third of the window's smaller side (chosen), at its base proportions.
 */
public final class WizardLayoutMetrics {
    private WizardLayoutMetrics() {
    }

    /** The picture's width. */
    public static float endOffset(SizeResolver sizeResolver) {
        PaddingProvider window = sizeResolver.environment;
        return Math.min(window.width, window.height) / 3.0F;
    }

    /** The picture's height: its width at the base proportions. */
    public static float startOffset(SizeResolver sizeResolver) {
        return endOffset(sizeResolver) * sizeResolver.resolveSize(WizardDimens.BASE_SCALE) / sizeResolver.resolveSize(WizardDimens.BASE_WIDTH);
    }
}
