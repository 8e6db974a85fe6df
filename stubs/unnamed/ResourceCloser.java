package unnamed;

import java.io.Closeable;

/** Stands in for Coil's closeQuietly: closes, rethrowing runtime errors and dropping checked ones. */
public final class ResourceCloser {
  private ResourceCloser() {}

  public static void closeQuietly(Closeable closeable) {
    try {
      closeable.close();
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception ignored) {
      // A failed close of a source that is done with changes nothing for the caller.
    }
  }
}
