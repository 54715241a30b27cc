package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * A composable block (composer, changed flags) under the name its implementers give its body:
 * composeContent. As a Function2 it is a restart block or content lambda.
 */
public interface ContentBlock extends Function2<Object, Object, Object> {
    Object composeContent(Object composer, Object changed);

    @Override
    default Object invoke(Object composer, Object changed) {
        return composeContent(composer, changed);
    }
}
