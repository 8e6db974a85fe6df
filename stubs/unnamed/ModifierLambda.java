package unnamed;

/** Stands in for the text-field magnifier element: its centre source and its size callback. */
public final class ModifierLambda {
  public final Lambda0 source;
  public final Lambda1 onSize;

  public ModifierLambda(Lambda0 source, Lambda1 onSize, int id) {
    this.source = source;
    this.onSize = onSize;
  }
}
