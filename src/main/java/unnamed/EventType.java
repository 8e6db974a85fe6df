/*
 * Names the stored event codes, Seek as 1 and ChapterJump as 2; the companion maps a code back.
 */
package unnamed;

/** What a listening event was, by the code listening_event.type stores; target is where it went. */
public enum EventType {
  Seek(1),
  ChapterJump(2);

  public static final EventTypeCompanion Companion = new EventTypeCompanion();
  public final int code;

  EventType(int code) {
    this.code = code;
  }
}
