package unnamed;

import androidx.compose.runtime.State;
import kotlin.jvm.functions.Function1;

/**
 * STAND-IN for Compose's animation scope as a fling's frame reads it (SwitchLambda kind 8): the
 * animated value, the velocity vector and its converter, and a way to stop.
 */
public final class AnimationScope {
    public static final class Converter {
        private final Function1 fromVector;

        public Converter(Function1 fromVector) {
            this.fromVector = fromVector;
        }

        public Object fromVector(Object vector) {
            return this.fromVector.invoke(vector);
        }
    }

    public static final class Animation {
        public final Converter typeConverter;

        public Animation(Converter typeConverter) {
            this.typeConverter = typeConverter;
        }
    }

    public final State valueState;
    public final Animation animation;
    public Object velocityVector;
    public boolean running = true;

    public AnimationScope(State valueState, Animation animation, Object velocityVector) {
        this.valueState = valueState;
        this.animation = animation;
        this.velocityVector = velocityVector;
    }

    public void cancelAnimation() {
        this.running = false;
    }
}
