package unnamed;

/**
 * Stands in for Compose's ComposerImpl (minified name): the one runtime composer class. The one-letter
 * methods are bridges to the readable ones of ComposerApi; S and T mirror inserting and
 * compoundKeyHash. M, G, o and v are the change-list writer, slot reader, node-count overrides and
 * provider updates that movable-content insertion swaps.
 */
public class ru1 extends ComposeContext implements ComposerHandle, UiComposer, ComposeFunction2Args {
  public boolean S;
  public long T;
  public km0 M = new km0();
  public pr4 G = new pr4();
  public int[] o;
  public wa3 v;

  @Override
  void onStateChanged() {
    S = inserting;
    T = compoundKeyHash;
  }

  public final void c0(int key) {
    startRestartGroup(key);
  }

  public final RestartScope s() {
    return endRestartGroup();
  }

  public final void a0(int key) {
    startReplaceGroup(key);
  }

  public final void q(boolean isNode) {
    endGroup(isNode);
  }

  public final boolean h(Object value) {
    return changed(value);
  }

  public final boolean R(int forceBit, boolean changed) {
    return shouldExecute(forceBit, changed);
  }

  public final void U() {
    skipToGroupEnd();
  }

  public final Object M() {
    return rememberedValue();
  }

  public final void k0(Object value) {
    updateRememberedValue(value);
  }

  public final Object j(Object local) {
    return consume(local);
  }

  public final LocalMap l() {
    return currentLocalMap();
  }

  public final void e0() {
    startReusableNode();
  }

  public final void k(Object factory) {
    createNode(factory);
  }

  public final void n0() {
    useNode();
  }

  /** invokeMovableContentLambda. */
  public final void D(Object content, Object locals, Object parameter, boolean force) {
    insertMovableContent(content, locals, parameter, force);
  }
}
