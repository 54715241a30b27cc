// Stand-in for Compose Foundation's "measure the links" check (see README "Stand-ins"): whether
// the text's link children need measuring; there are none.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LinkInteraction implements Function0<Boolean> {
    public final LinkScope linkScope;
    public final byte kind;

    public LinkInteraction(LinkScope linkScope, byte kind) {
        this.linkScope = linkScope;
        this.kind = kind;
    }

    @Override
    public Boolean invoke() {
        return Boolean.FALSE;
    }
}
