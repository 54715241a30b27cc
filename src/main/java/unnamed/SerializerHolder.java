/*
 * Returns the shared HolderSerializer instance whenever a serializer is requested.
 */
package unnamed;

public final class SerializerHolder {
    public final TypeSerializer serializer() {
        return HolderSerializer.INSTANCE;
    }
}
