package unnamed;

import kotlin.random.Random;

/**
 * R8-merged class. This part's members: Kotlin's default random source (kotlin.random.Random,
 * the object R8 left read under this name), from which the drills draw their questions.
 */
public final class SizedSequenceBase {
    public static final Random source = Random.Default;
    public static final Random defaultSource = Random.Default;
    public static final Random instance = Random.Default;

    private SizedSequenceBase() {
    }

    public static final Random DEFAULT = Random.Default;
}
