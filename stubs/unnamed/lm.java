package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * STAND-IN: a lazy layout's subcompose measure block over its item factory and measure policy
 * (ComposeLambdaBody kind 1); never run on this host (see x14), it measures nothing.
 */
public final class lm implements Function2 {
    public final ProducerCache factory;
    public final ScaffoldBottomSlot policy;
    public final byte kind;

    public lm(ProducerCache factory, ScaffoldBottomSlot policy, byte kind) {
        this.factory = factory;
        this.policy = policy;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object constraints) {
        return null;
    }
}
