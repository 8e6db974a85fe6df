/*
 * Returns the calling thread's ThreadLocalRandom on each call, so every thread uses its own
 * generator rather than a shared one.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomSource extends PlatformRandomBase {

    @Override
    public final Random getRandom() {
        ThreadLocalRandom threadLocalRandom = ThreadLocalRandom.current();
        threadLocalRandom.getClass();
        return threadLocalRandom;
    }
}
