package unnamed;

import kotlinx.serialization.UnknownFieldException;

/** Stands in for the generated serializers' outlined throw of kotlinx.serialization's UnknownFieldException. */
public final class nz0 {
  private nz0() {}

  public static void k(int index) {
    throw new UnknownFieldException(index);
  }
}
