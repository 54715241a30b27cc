package unnamed;

/** STAND-IN: Compose animation's DecayAnimationSpec over its float spec (CommonUtilsKt.decayTarget). */
public final class DecaySpec {
    public final FloatDecaySpec floatSpec;

    public DecaySpec(FloatDecaySpec floatSpec) {
        this.floatSpec = floatSpec;
    }
}
