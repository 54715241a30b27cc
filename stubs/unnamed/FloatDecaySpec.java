package unnamed;

/** STAND-IN: Compose animation's FloatDecayAnimationSpec: where a decay from a value and a velocity comes to rest. */
public interface FloatDecaySpec {
    float targetValue(float initialValue, float initialVelocity);
}
