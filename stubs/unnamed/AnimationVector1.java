package unnamed;

/**
 * STAND-IN: Compose animation's one-dimensional vector (AnimationVector1D) as R8 left it inlined in
 * CommonUtilsKt.decayTarget: its value, size 1.
 */
public final class AnimationVector1 {
    public float value;

    public AnimationVector1(float value) {
        this.value = value;
    }

    public int size() {
        return 1;
    }

    public void set(int index, float value) {
        if (index == 0) {
            this.value = value;
        }
    }
}
