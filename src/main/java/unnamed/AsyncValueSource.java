/*
 * Declares a suspending load and a default source, built once over an empty size, that every
 * implementer shares.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface AsyncValueSource {

    u64 defaultSource = createDefaultSource();

    static u64 createDefaultSource(){
        return new u64(Size2.EMPTY);
    }

    Object load(Continuation continuation);

}
