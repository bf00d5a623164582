package random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import internal.Intrinsics;

/**
 * ThreadLocalRandom.current() belongs to the calling thread, so the returned Random should not be
 * handed to another thread.
 */
public final class ThreadLocalRandomProvider extends platform.RandomSource {
    @Override // platform.RandomSource
    public Random getRandom() {
        ThreadLocalRandom threadLocalRandomCurrent = ThreadLocalRandom.current();
        Intrinsics.checkNotNullExpressionValue(threadLocalRandomCurrent, "current()");
        return threadLocalRandomCurrent;
    }
}
