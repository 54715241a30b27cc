/*
 * Deferred call that, when invoked, hands two items and a handler to ActionHandler, picking the
 * call by the mode byte; the result is always Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.Function;

public final class DualActionTask implements Function0 {
    public final byte mode;

    public final Function handler;

    public final Item first;
    public final Item second;

    public DualActionTask(Item first, Item second, Function handler, byte mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
        this.handler = handler;
    }

    /**
     * Sets the same fields as the other constructor, with the parameters in another order.
     */
    public DualActionTask(Item first, Function handler, Item second, byte mode) {
        this.mode = mode;
        this.first = first;
        this.handler = handler;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        Unit done = Unit.INSTANCE;
        Item second = this.second;
        Function handler = this.handler;
        Item first = this.first;
        // Modes 1 and 2 go to handleSwapped; mode 0 and every other value go to handleNormal, both
        // getting first, second and handler in that order.
        switch (mode) {
            case 0: {
                ActionHandler.handleNormal(first, second, handler);
                return done;
            }
            case 1: {
                ActionHandler.handleSwapped(first, second, handler);
                return done;
            }
            case 2: {
                ActionHandler.handleSwapped(first, second, handler);
                return done;
            }
            default: {
                ActionHandler.handleNormal(first, second, handler);
                return done;
            }
        }
    }
}
