package unnamed;

import kotlin.jvm.functions.Function2;

/** Holder: Kotlin's Function2 (a two-argument lambda: content blocks, suspend effects) under the name the code gives it. */
public interface Lambda2 extends Function2 {
}
