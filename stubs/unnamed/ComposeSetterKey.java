// Stand-in for a Compose composable singleton lambda AppUtil keeps as defaultJsonConfig (kind 6;
// see README "Stand-ins"): nothing composes it, and composed it emits nothing.
package unnamed;

public final class ComposeSetterKey extends SingletonsLambda {
    public ComposeSetterKey(byte kind) {
        super(kind);
    }
}
