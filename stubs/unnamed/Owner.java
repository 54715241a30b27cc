package unnamed;

/**
 * STAND-IN for Compose UI's owner as the interop and drag-and-drop code read it (SwitchLambda
 * kinds 0 and 10): the holder of its Android views and its drag-and-drop manager.
 */
public final class Owner {
    public final Object androidViewsHandler = new Object();
    public final DragManager dragAndDropManager = new DragManager();

    public Object getAndroidViewsHandler$ui() {
        return this.androidViewsHandler;
    }

    public Object getDragAndDropManager() {
        return this.dragAndDropManager;
    }
}
