/*
 * Finds the EventType whose code matches by scanning the values: fromCode(2) gives ChapterJump,
 * fromCode(3) null.
 */
package unnamed;

/** EventType's companion: the type of a stored code, or null for an unknown one. */
public final class EventTypeCompanion {
  public static EventType fromCode(int code) {
    for (EventType type : EventType.values()) {
      if (type.code == code) return type;
    }
    return null;
  }
}
