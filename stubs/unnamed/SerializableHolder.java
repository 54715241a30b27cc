// Stand-in (see LazyProvider): a holder of a Serializable value.
package unnamed;

import java.io.Serializable;

public final class SerializableHolder implements LazyProvider, Serializable {
    public final Object value;

    public SerializableHolder(Object value) {
        this.value = value;
    }
}
