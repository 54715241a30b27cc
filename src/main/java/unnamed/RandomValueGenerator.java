/*
 * Overrides three ValueSource methods with draws from the calling thread's ThreadLocalRandom: b
 * returns 1 to 4, while d and e each return 0 to 99, since every upper bound is exclusive.
 */
package unnamed;

import java.util.concurrent.ThreadLocalRandom;

public final class RandomValueGenerator extends ValueSource {

    public final int b() {

        ThreadLocalRandom random = ThreadLocalRandom.current();
        return random.nextInt(1, 5);
    }

    public final long d() {

        ThreadLocalRandom random = ThreadLocalRandom.current();
        return random.nextLong(100L);
    }

    public final long e() {

        ThreadLocalRandom random = ThreadLocalRandom.current();
        return random.nextLong(0L, 100L);
    }
}
