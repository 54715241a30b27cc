package unnamed;

/**
 * STAND-IN: the bag member giving the custom training dialog's horizontal padding (ComposeLambdaBody
 * kind 3): the screen padding of the window metrics, in pixels.
 */
public final class d42 {
    private d42() {
    }

    public static float a(PaddingProvider metrics, SizeResolver sizes) {
        return sizes.resolveSize(Dimens.screenPaddingHorizontal);
    }
}
