/*
 * Holds one shared block for the confirm dialog's confirm slot.
 */
package unnamed;

/** The confirm dialog's fixed confirm slot: empty, since its content holds the confirm button with the handler. */
public final class DialogSingletons {
  /**
   * Its function ignores both arguments and returns null, so the slot draws nothing.
   */
  public static final ComposableBlock CONFIRM = new ComposableBlock((kotlin.jvm.functions.Function2<Object, Object, Object>) (c, changed) -> null, true, 1452731069);

  private DialogSingletons() {}
}
