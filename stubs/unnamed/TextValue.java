package unnamed;

/** Stands in for Compose's TextFieldValue: the text, its packed selection (start high, end low) and composition. */
public final class TextValue {
  public final AnnotatedText annotated;
  public final long selection;
  public final Object composition;

  public TextValue(AnnotatedText annotated, long selection, Object composition) {
    this.annotated = annotated;
    this.selection = selection;
    this.composition = composition;
  }
}
