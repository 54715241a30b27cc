package unnamed;

/** STAND-IN: an effect ValueConverter kind 26 hands to EffectDispatcher (kind 28 ignores it). */
public class Effect {
    public int dispatchCount;
}
