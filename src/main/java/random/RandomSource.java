package random;

import kotlin.random.Random;

/**
 * A kotlin.random.Random drawing its bits from Kotlin's default generator.
 */
public class RandomSource extends Random {
    @Override
    public int nextBits(int bitCount) {
        return Random.Default.nextBits(bitCount);
    }
}
