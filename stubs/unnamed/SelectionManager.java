package unnamed;

/** Stands in for Compose foundation's TextFieldSelectionManager: selection mode, handles, and the magnifier's centre. */
public class SelectionManager {
  public boolean selectionMode;
  public boolean showHandles = true;
  public HandleState handleState = HandleState.None;
  /** Where the dragged handle is (packed x, y), the magnifier's centre. */
  public long dragPosition;

  public void setSelectionMode(boolean selectionMode) {
    this.selectionMode = selectionMode;
  }

  public void setShowHandles(boolean showHandles) {
    this.showHandles = showHandles;
  }

  public void setHandleState(HandleState handleState) {
    this.handleState = handleState;
  }
}
