/*
 * Extends ViewHolderBase with a bind that does nothing and an onEvent that only defers to the
 * base. The host constructor recycles the host's view right after the base constructor runs.
 */
package unnamed;

public class ViewHolderWrapper extends ViewHolderBase {
    public ViewHolderWrapper(ViewHolderHost viewHolderHost) {
        super(viewHolderHost);
        viewHolderHost.view.recycle();
    }

    public ViewHolderWrapper() {
    }

    @Override
    public void bind(ViewHolderHost viewHolderHost) {
    }

    @Override
    public void onEvent(int n, Event event) {
        super.onEvent(n, event);
    }
}
