package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

/** STAND-IN: Compose's text field decoration box: composes the decoration around the inner field. */
public interface DecorationBox {
    void decorate(Function2 innerTextField, Composer composer, int changed);
}
