package unnamed;

/** Stands in for a DisposableEffect's onDispose (id 12): detaches the subject's listeners. */
public final class Removal implements DisposableResult {
  private final Subject subject;

  public Removal(int id, ThreadedSource subject) {
    this.subject = subject;
  }

  @Override
  public void dispose() {
    subject.detach();
  }
}
