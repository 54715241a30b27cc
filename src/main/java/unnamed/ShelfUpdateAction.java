/*
 * A three-argument callback bound to one ScreenActiveObserver. Its selector byte decides whether
 * the observer's screen is added to the shared shelf with an ObserverCallback (selector 0) or
 * removed from it (any other value).
 */
package unnamed;

import kotlin.Unit;

public final class ShelfUpdateAction implements CallbackTriple {
    public final byte $r8$classId;
    public final ScreenActiveObserver f$0;

    public ShelfUpdateAction(ScreenActiveObserver screenActiveObserver, byte b) {
        this.$r8$classId = b;
        this.f$0 = screenActiveObserver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.$r8$classId;
        Unit unit = Unit.INSTANCE;
        ScreenActiveObserver screenActiveObserver = this.f$0;
        // The three arguments are cast before being passed to Helpers.requireNonNull3, so an
        // argument of the wrong type fails with a ClassCastException before the shelf is touched.
        Helpers.requireNonNull3((String) obj, (ChooserType) obj2, (ArgumentBundle) obj3);
        switch (b) {
            case 0: {
                AppContainer app = AppContainer.shared;
                // Both branches fail if the shared container is not yet set up.
                if (app == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
                app.getShelf().add(screenActiveObserver.screenName, new ObserverCallback(screenActiveObserver, (byte) 10));
                return unit;
            }
            default: {
                AppContainer app2 = AppContainer.shared;
                if (app2 == null) {
                    GraphRequestUtils.throwUninitialized("shared");
                    throw null;
                }
                app2.getShelf().remove(screenActiveObserver.screenName);
                return unit;
            }
        }
    }
}
