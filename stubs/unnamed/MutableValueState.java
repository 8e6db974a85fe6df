package unnamed;

import java.util.Objects;

/**
 * Stands in for Compose's SnapshotMutableState, the one runtime state class under its many names.
 * A read is reported to the current snapshot's read observer (and the composing composer); a write that changes the
 * value is reported to its write observer and invalidates what read it in every live composition. Like the parcelable
 * state it stands in for, it can be kept in an activity's saved state.
 */
public class MutableValueState implements TrackedState, StateCell, MutableBoolState, ValueState, MutableValue,
    MutableValueHolder, java.io.Serializable {
  private Object value;
  public final transient Object policy;

  public MutableValueState(Object value, Object policy) {
    this.value = value;
    this.policy = policy;
  }

  @Override
  public Object getValue() {
    Snapshots.notifyRead(this);
    return value;
  }

  @Override
  public void setValue(Object value) {
    // This always compares with equals and ignores policy, while Compose asks the policy whether
    // the old and new values count as equal.
    if (Objects.equals(this.value, value)) return;
    this.value = value;
    Snapshots.notifyWrite(this);
    Composition.stateWritten(this);
  }

  @Override
  public void setFloat(float value) {
    setValue(value);
  }

  @Override
  public String toString() {
    return "MutableState(value=" + value + ")";
  }
}
