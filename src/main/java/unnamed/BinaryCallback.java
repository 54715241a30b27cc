package unnamed;

import kotlin.jvm.functions.Function2;

/** Holder interface: a callback of two values (Kotlin's Function2), the slider's drag start and drag. */
public interface BinaryCallback extends Function2 {
}
