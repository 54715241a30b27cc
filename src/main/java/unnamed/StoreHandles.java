/*
 * Looks up the container's single StoreHandle, read straight from its field.
 */
package unnamed;

/** The container's StoreHandle (ComposeBlock 0). */
public final class StoreHandles {
    private StoreHandles() {
    }

    public static StoreHandle of(AppContainer container) {
        return container.storeHandle;
    }
}
