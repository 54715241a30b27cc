package unnamed;

/**
 * STAND-IN for Compose animation's one-value vector (AnimationVector1D) under the name
 * ValueProvider2.getNext creates: a single float at index 0.
 */
public final class ConstantValueProvider extends ValueProvider2 {
    public float value;

    public ConstantValueProvider(float value) {
        this.value = value;
    }

    @Override
    public float valueAt(int index) {
        return index == 0 ? this.value : 0.0F;
    }

    @Override
    public void reset() {
        this.value = 0.0F;
    }

    @Override
    public void setValue(int index, float value) {
        if (index == 0) {
            this.value = value;
        }
    }
}
