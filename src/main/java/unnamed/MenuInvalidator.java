/*
 * Runnable that refreshes an activity's options menu, through BaseActivity.refreshMenu for kind 0
 * or by invalidating the menu directly for any other kind.
 */
package unnamed;

public final class MenuInvalidator implements Runnable {
    public final byte kind;
    public final BaseActivity owner;

    public MenuInvalidator(BaseActivity activity, byte b) {
        kind = b;
        owner = activity;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        BaseActivity owner = this.owner;
        switch (kind) {
            case 0:
                BaseActivity.refreshMenu(owner);
                return;
            default:
                owner.invalidateOptionsMenu();
                return;
        }
    }
}
