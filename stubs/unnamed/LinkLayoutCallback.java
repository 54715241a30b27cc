// Stand-in for Compose Foundation's text layout callback (see README "Stand-ins"): the new layout
// goes to the link scope, when there is one.
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LinkLayoutCallback implements Function1<Object, Unit> {
    public final LinkScope linkScope;
    public final byte kind;

    public LinkLayoutCallback(LinkScope linkScope, byte kind) {
        this.linkScope = linkScope;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object layoutResult) {
        if (this.linkScope != null) {
            this.linkScope.layoutResult.setValue(layoutResult);
        }
        return Unit.INSTANCE;
    }
}
