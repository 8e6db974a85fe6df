/*
 * Turns a handler and a list entry into a no-argument callback: invoke passes the stored entry to
 * whichever handler the constructor was given and returns the Unit value.
 */
package unnamed;

/** A list row's callback: kind 0 hands the entry to the action, kind 1 to the exit handler. */
public final class EntryCallback implements Callback {
  private final int kind;
  private final ValueConsumer handler;
  private final ListEntry entry;
  private final boolean flag;

  public EntryCallback(ValueConsumer action, ListEntry entry, int kind) {
    this.kind = kind;
    this.handler = action;
    this.entry = entry;
    this.flag = false;
  }

  public EntryCallback(int kind, ListEntry entry, EntryHandler onExit, boolean flag) {
    this.kind = kind;
    this.handler = onExit;
    this.entry = entry;
    this.flag = flag;
  }

  @Override
  public Object invoke() {
    handler.invoke(entry);
    return UnitValue.INSTANCE;
  }
}
