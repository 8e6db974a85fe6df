package unnamed;

/** Stands in for the state CoreTextField's SetSelection semantics action closes over. */
public final class SelectionController {
  public final OffsetMapper offsetMapping;
  public final boolean enabled;
  public final TextValue value;
  public final SelectionManager manager;
  public final Session session;

  public SelectionController(OffsetMapper offsetMapping, boolean enabled, TextValue value, SelectionManager manager,
      Session session) {
    this.offsetMapping = offsetMapping;
    this.enabled = enabled;
    this.value = value;
    this.manager = manager;
    this.session = session;
  }

  /** Stands in for LegacyTextFieldState: where a new TextFieldValue goes. */
  public static final class Session {
    public final Lambda1 onValueChange;

    public Session(Lambda1 onValueChange) {
      this.onValueChange = onValueChange;
    }
  }
}
