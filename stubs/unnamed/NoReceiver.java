package unnamed;

/** Stands in for CallableReference.NO_RECEIVER: the receiver of an unbound reference. */
public final class NoReceiver {
  public static final NoReceiver INSTANCE = new NoReceiver();

  private NoReceiver() {}
}
