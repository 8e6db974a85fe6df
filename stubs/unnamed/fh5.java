package unnamed;

import androidx.media3.common.util.Util;

/** Stands in for Media3's minified Util: d = binarySearchFloor kept in bounds; hands on to Media3's Util. */
public final class fh5 {
  private fh5() {}

  public static int d(long[] array, long value, boolean inclusive) {
    return Util.binarySearchFloor(array, value, inclusive, true);
  }
}
