package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class ItemsContent implements Function4 {
    public final pr5 items;
    public final es5 itemState;

    public ItemsContent(pr5 items, es5 itemState) {
        this.items = items;
        this.itemState = itemState;
    }

    @Override
    public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
        int index = (Integer) indexArg;
        p52 composer = (p52) composerArg;
        int changed = (Integer) changedArg;
        if ((changed & 0x30) == 0) {
            changed |= composer.e(index) ? 32 : 16;
        }
        if (composer.V(changed & 1, (changed & 0x91) != 144)) {
            pr5 items = this.items;
            if (index < items.a()) {
                composer.e0(-484026086);
                cs5.f((ur5) items.c.get(index), index, this.itemState, composer, 8 | changed & 0x70);
                composer.r(false);
            } else {
                composer.e0(-483841853);
                sy5.g(composer, xq4.c);
                composer.r(false);
            }
        } else {
            composer.Y();
        }
        return Unit.INSTANCE;
    }
}
