package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * A composable block (composer, changed flags) under the name its implementers give its body:
 * composeContent. As a Function2 it is a restart block or content lambda.
 */
public interface ContentBlock extends Function2<Composer, Integer, Unit> {
    Object composeContent(Object composer, Object changed);

    @Override
    default Unit invoke(Composer composer, Integer changed) {
        composeContent(composer, changed);
        return Unit.INSTANCE;
    }
}
