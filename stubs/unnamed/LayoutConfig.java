package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * STAND-IN for Compose Foundation's text layout node state as its inline-content placement reads
 * it (PathLambda kind 4): measurer answers whether the text has a layout to place children by.
 */
public final class LayoutConfig {
    public final Function0 measurer;

    public LayoutConfig(Function0 measurer) {
        this.measurer = measurer;
    }
}
