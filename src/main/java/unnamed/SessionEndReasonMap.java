/*
 * Turns a SessionEndReason into the listening log's label case by its ordinal.
 */
package unnamed;

/** The switch map of SessionEndReason in the listening log: 1 sleep timer, 2 finished, 3 interrupted, 0 no label. */
public final class SessionEndReasonMap {
  /**
   * Sized to the enum's entry count; Stop and BookSwitch keep the default 0. The values are label
   * cases, not the stored codes.
   */
  public static final int[] $SwitchMap$unnamed$SessionEndReason = new int[SessionEndReason.values().length];

  static {
    $SwitchMap$unnamed$SessionEndReason[SessionEndReason.SleepTimer.ordinal()] = 1;
    $SwitchMap$unnamed$SessionEndReason[SessionEndReason.BookFinished.ordinal()] = 2;
    $SwitchMap$unnamed$SessionEndReason[SessionEndReason.Interrupted.ordinal()] = 3;
  }

  private SessionEndReasonMap() {}
}
