package unnamed;

import java.util.Random;

/** Stands in for Kotlin's AbstractPlatformRandom: a kotlin.random.Random drawing from a java.util.Random. */
public abstract class PlatformRandomBase extends kotlin.random.Random {
  public abstract Random getRandom();

  /** The upper bitCount bits of a fresh int. */
  @Override
  public int nextBits(int bitCount) {
    return (getRandom().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
  }
}
