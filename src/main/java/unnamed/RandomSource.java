package unnamed;

import kotlin.random.Random;

/** Holder: Kotlin's default Random (Random.Default) under the names UiHelpers reads it by. */
public final class RandomSource {
    public static final Random.Default DEFAULT = Random.Default;
    public static final Random defaultRandom = Random.Default;
    public static final Random defaultSource = Random.Default;

    private RandomSource() {
    }
}
