package unnamed;

/** Stands in for Compose's TextFieldValue: text, selection (packed TextRange) and composition (or null). */
public class SavedValue {
  public final AnnotatedText text;
  public final long selection;
  public final PackedRange composition;

  public SavedValue(AnnotatedText text, long selection, PackedRange composition) {
    this.text = text;
    this.selection = selection;
    this.composition = composition;
  }
}
