package unnamed;

import java.io.Closeable;

/** Stands in for Coil's ImageSource: an image's byte source and its owner, closed once read. */
public abstract class SourceHandleBase implements Closeable {
  public abstract FileOwner getOwner();

  public abstract SourceBuffer getHandle();

  @Override
  public abstract void close();
}
