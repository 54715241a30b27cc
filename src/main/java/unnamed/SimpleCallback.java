package unnamed;

import kotlin.jvm.functions.Function0;

/** Holder interface: a callback of no value (Kotlin's Function0), the slider's drag stop and cancel. */
public interface SimpleCallback extends Function0 {
}
