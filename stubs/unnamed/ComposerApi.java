/*
 * Runs composable lambdas eagerly against a hash map of slots and builds the node tree in place,
 * unlike Compose's runtime, which records changes for an Applier to carry out later. Every group
 * body always executes here, so a recomposed scope redoes its whole content.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Stands in for Compose's Composer (ComposerImpl): the one runtime composer class, also seen as ComposerHandle,
 * UiComposer and ComposeFunction2Args.
 * Remembered values live in slots keyed by the path of open groups (key, data key, occurrence among
 * siblings) plus the slot's ordinal in its group. Nodes form a tree of plain {@link Node}s. A state read inside a
 * restart group is recorded on its scope; recompose runs an invalidated scope's block again in its place.
 * The one-letter methods at the end are bridges to the readable ones; S and T mirror inserting and
 * compoundKeyHash. M, G, o and v are the change-list writer, slot reader, node-count overrides and
 * provider updates that movable-content insertion swaps.
 */
public class ComposerApi implements ComposerHandle, UiComposer, ComposeFunction2Args {
  public boolean inserting;
  public long compoundKeyHash;
  public boolean S;
  public long T;
  public ComposerChangeListWriter M = new ComposerChangeListWriter();
  public SlotReader G = new SlotReader();
  public int[] o;
  public MutableScatterMap v;

  /** One open group. */
  static final class Frame {
    final Frame parent;
    final Object path;
    final Map<Object, Integer> childCounts = new HashMap<>();
    int slots;
    boolean inserting;
    Node node;
    LocalMap locals;
    RestartScope scope;

    Frame(Frame parent, Object path, LocalMap locals) {
      this.parent = parent;
      this.path = path;
      this.locals = locals;
    }
  }

  final Map<Object, Object> slotTable = new HashMap<>();
  private final Set<Object> visited = new HashSet<>();
  private final ArrayDeque<Frame> frames = new ArrayDeque<>();
  private final List<RememberObserver> remembering = new ArrayList<>();
  private final List<RememberObserver> forgetting = new ArrayList<>();
  private Object lastRememberedKey;
  private boolean composed;
  public final Node root = new Node();
  public Composition owner;
  LocalMap rootLocals = LocalMap.EMPTY;
  /** The composer composing on this thread, which state reads are recorded on. */
  static final ThreadLocal<ComposerApi> composing = new ThreadLocal<>();
  /** States read outside any restart group. */
  private final Set<Object> rootReads = new HashSet<>();
  private int pass;
  /** Values for rememberSaveable slots, by slot key (an activity's saved state). */
  final Map<String, Object> restored = new HashMap<>();

  /** Composes content(composer, 0) from the root, then forgets the slots it no longer reached. */
  public void composeRoot(Function2<Object, Object, Object> content) {
    root.children.clear();
    rootReads.clear();
    Frame top = new Frame(null, "root", rootLocals);
    top.node = root;
    top.inserting = !composed;
    run(top, content, 0, null);
  }

  /**
   * Recomposes each scope (outer ones first) by running its block in its group's place, or its nearest enclosing
   * scope's where it has no block or no nodes; false when one of them reaches the root, which must run instead.
   */
  public boolean recompose(Collection<RestartScope> scopes) {
    List<RestartScope> order = new ArrayList<>(scopes);
    order.sort(Comparator.comparingInt(RestartScope::depth));
    int started = ++pass;
    for (RestartScope scope : order) {
      while (scope != null && !placed(scope)) scope = scope.parent;
      if (scope == null) return false;
      if (scope.pass < started) recomposeScope(scope);
    }
    return true;
  }

  /** The scope is still in the composition, has a block and owns nodes to put its new ones in place of. */
  private boolean placed(RestartScope scope) {
    return scope.block() != null && slotTable.get(Arrays.asList(scope.path, "scope")) == scope
        && scope.parentNode.children.stream().anyMatch(scope::owns);
  }

  private void recomposeScope(RestartScope scope) {
    List<Node> siblings = scope.parentNode.children;
    int at = 0;
    while (!scope.owns(siblings.get(at))) at++;
    siblings.removeIf(scope::owns);
    int before = siblings.size();
    List<?> path = (List<?>) scope.path;
    Frame parent = new Frame(null, path.get(0), scope.locals);
    parent.node = scope.parentNode;
    parent.childCounts.put(Arrays.asList(path.get(1), path.get(2)), (Integer) path.get(3) - 1);
    parent.scope = scope.parent;
    run(parent, scope.block(), 1, path);
    List<Node> made = new ArrayList<>(siblings.subList(before, siblings.size()));
    siblings.subList(before, siblings.size()).clear();
    siblings.addAll(at, made);
  }

  /** Runs content(this, changed) in top, then forgets the slots under path (all when null) it no longer reached. */
  private void run(Frame top, Function2<Object, Object, Object> content, int changed, Object path) {
    visited.clear();
    frames.clear();
    frames.push(top);
    enter(top);
    ComposerApi outer = composing.get();
    composing.set(this);
    try {
      content.invoke(this, changed);
    } finally {
      composing.set(outer);
      frames.clear();
      composed = true;
    }
    for (Object key : new ArrayList<>(slotTable.keySet())) {
      if (!visited.contains(key) && (path == null || under(key, path))) {
        Object old = slotTable.remove(key);
        if (old instanceof RememberObserver) forgetting.add((RememberObserver) old);
      }
    }
    List<RememberObserver> gone = new ArrayList<>(forgetting);
    List<RememberObserver> added = new ArrayList<>(remembering);
    forgetting.clear();
    remembering.clear();
    for (RememberObserver o : gone) o.onForgotten();
    for (RememberObserver o : added) o.onRemembered();
  }

  private static boolean under(Object key, Object path) {
    for (Object p = ((List<?>) key).get(0); p instanceof List; p = ((List<?>) p).get(0)) if (p.equals(path)) return true;
    return false;
  }

  /** The scopes that read state (none when this composition didn't read it), or null when the root read it. */
  public List<RestartScope> scopesReading(Object state) {
    if (rootReads.contains(state)) return null;
    List<RestartScope> scopes = new ArrayList<>();
    for (Object v : slotTable.values()) if (v instanceof RestartScope && ((RestartScope) v).reads.contains(state)) scopes.add((RestartScope) v);
    return scopes;
  }

  /** Records a state read on the innermost open restart scope. */
  void recordRead(Object state) {
    for (Frame f = top(); f != null; f = f.parent) {
      if (f.scope != null) {
        f.scope.reads.add(state);
        return;
      }
    }
    rootReads.add(state);
  }

  /** Forgets every remembered value (the composition is disposed). */
  public void forgetAll() {
    for (Object v : slotTable.values()) if (v instanceof RememberObserver) ((RememberObserver) v).onForgotten();
    slotTable.clear();
  }

  private Frame top() {
    return frames.peek();
  }

  private void enter(Frame f) {
    compoundKeyHash = f.path.hashCode();
    inserting = f.inserting;
    onStateChanged();
  }

  /** Keeps the one-letter mirrors of inserting/compoundKeyHash in step. */
  void onStateChanged() {
    S = inserting;
    T = compoundKeyHash;
  }

  public void startGroup(int key, Object dataKey) {
    Frame parent = top();
    Object local = Arrays.asList(key, dataKey);
    int n = parent.childCounts.merge(local, 1, Integer::sum);
    Frame f = new Frame(parent, Arrays.asList(parent.path, key, dataKey, n), parent.locals);
    Object mark = Arrays.asList(f.path, "group");
    f.inserting = parent.inserting || !slotTable.containsKey(mark);
    visited.add(mark);
    slotTable.put(mark, Boolean.TRUE);
    frames.push(f);
    enter(f);
  }

  public void startGroup(int key) {
    startGroup(key, null);
  }

  public void startReplaceGroup(int key) {
    startGroup(key, null);
  }

  public void startMovableGroup(int key, Object dataKey) {
    startGroup(key, dataKey);
  }

  /** Opens a restart group; its scope notes its path, locals, enclosing scope and the node its nodes go to. */
  public void startRestartGroup(int key) {
    Frame parent = top();
    startGroup(key, null);
    Frame f = top();
    Object slot = Arrays.asList(f.path, "scope");
    RestartScope scope = (RestartScope) slotTable.get(slot);
    if (scope == null) slotTable.put(slot, scope = new RestartScope());
    scope.path = f.path;
    scope.locals = f.locals;
    scope.parentNode = currentNode();
    scope.pass = pass;
    scope.reads.clear();
    scope.parent = null;
    for (Frame p = parent; p != null && scope.parent == null; p = p.parent) scope.parent = p.scope;
    f.scope = scope;
  }

  /** Ends the innermost group (a node group too). */
  public void endGroup(boolean isNode) {
    frames.pop();
    if (!frames.isEmpty()) enter(frames.peek());
  }

  public void endReplaceGroup(boolean isNode) {
    endGroup(isNode);
  }

  /** Ends a restart group and gives its scope; the scope (and the block set on it) is kept. */
  public RestartScope endRestartGroup() {
    // This always gives a scope and creates one when none is stored. Compose's endRestartGroup
    // gives null when the group's scope was not used, for example when it read no state.
    Object key = Arrays.asList(top().path, "scope");
    endGroup(false);
    visited.add(key);
    RestartScope scope = (RestartScope) slotTable.get(key);
    if (scope == null) {
      scope = new RestartScope();
      slotTable.put(key, scope);
    }
    return scope;
  }

  public RestartScope endGroup() {
    return endRestartGroup();
  }

  public boolean shouldExecute(int forceBit, boolean changed) {
    // This is always true in this stub, so no composable body is ever skipped. Compose's
    // shouldExecute can give false when the parameters are unchanged and skipping is allowed, and
    // the generated code then calls skipToGroupEnd.
    return true;
  }

  /**
   * This does nothing in this stub. In Compose it moves past the group's remaining slots, so the
   * content composed earlier is kept as it was.
   */
  public void skipToGroupEnd() {}

  private Object nextSlot() {
    Frame f = top();
    Object key = Arrays.asList(f.path, f.slots++);
    visited.add(key);
    return key;
  }

  public Object rememberedValue() {
    Object key = nextSlot();
    lastRememberedKey = key;
    return slotTable.containsKey(key) ? slotTable.get(key) : im0.a;
  }

  /** The key of the slot rememberedValue() gave last, the same in a new composition of the same content. */
  String slotKey() {
    return String.valueOf(lastRememberedKey.hashCode());
  }

  public void updateRememberedValue(Object value) {
    Object old = slotTable.put(lastRememberedKey, value);
    if (old != value) {
      if (old instanceof RememberObserver) forgetting.add((RememberObserver) old);
      if (value instanceof RememberObserver) remembering.add((RememberObserver) value);
    }
  }

  private boolean update(Object value, boolean identity) {
    Object key = nextSlot();
    boolean had = slotTable.containsKey(key);
    Object old = slotTable.put(key, value);
    return !had || (identity ? old != value : !Objects.equals(old, value));
  }

  public boolean changed(Object value) {
    return update(value, false);
  }

  public boolean changedInstance(Object value) {
    return update(value, true);
  }

  public boolean changedInt(int value) {
    return update(value, false);
  }

  public boolean changedBool(boolean value) {
    return update(value, false);
  }

  public boolean changed(long value) {
    return update(value, false);
  }

  public boolean changed(float value) {
    return update(value, false);
  }

  // ---- CompositionLocals

  /** The provided value of local, or its default. */
  public Object consume(Object local) {
    LocalMap locals = top().locals;
    if (locals.containsKey(local)) return locals.get(local);
    return ((LocalKey) local).defaultValue();
  }

  public LocalMap currentLocalMap() {
    return top().locals;
  }

  public LocalMap currentLocals() {
    return top().locals;
  }

  /** Opens a group in which local gives value; close it with endProviders(). */
  public void startProviders(Object local, Object value) {
    startGroup(201, null);
    top().locals = top().locals.plus(local, value);
  }

  public void endProviders() {
    endGroup(false);
  }

  // ---- movable content

  /** Composes the holder's content(parameter) in a movable group, with the given locals. */
  public void insertMovableContent(Object content, Object locals, Object parameter, boolean force) {
    startMovableGroup(126665345, content);
    if (locals instanceof LocalMap) top().locals = (LocalMap) locals;
    Object block = content instanceof MovableContentHolder ? ((MovableContentHolder) content).content : content;
    ((Function3<Object, Object, Object, Object>) block).invoke(parameter, this, 0);
    endGroup(false);
  }

  // ---- nodes

  public void startNode() {
    startGroup(125, null);
  }

  public void startReusableNode() {
    startNode();
  }

  /** Makes a new node with the factory (a Function0 giving a Node, or anything else to wrap). */
  public void createNode(Object factory) {
    // The factory runs at once, and attach puts the node into the tree straight away. In Compose,
    // createNode only records a change that the Applier performs later.
    Object made = factory instanceof Function0 ? ((Function0<?>) factory).invoke() : null;
    Node node = made instanceof Node ? (Node) made : new Node();
    if (!(made instanceof Node)) node.props.put("factory", factory);
    attach(node);
  }

  /** Reuses the node made in this place before; it carries only what this composition sets on it. */
  public void useNode() {
    Node node = (Node) slotTable.get(Arrays.asList(top().path, "node"));
    // Clearing props differs from Compose. There, a reused node keeps the values set on it
    // earlier, and updaters apply only what changed.
    if (node != null) node.props.clear();
    attach(node != null ? node : new Node());
  }

  private void attach(Node node) {
    Frame f = top();
    Object key = Arrays.asList(f.path, "node");
    visited.add(key);
    slotTable.put(key, node);
    node.children.clear();
    node.scope = null;
    for (Frame p = f; p != null && node.scope == null; p = p.parent) node.scope = p.scope;
    for (Frame p = f.parent; p != null; p = p.parent) {
      if (p.node != null) {
        p.node.children.add(node);
        node.parent = p.node;
        break;
      }
    }
    f.node = node;
  }

  /** The innermost open node. */
  public Node currentNode() {
    for (Frame f = top(); f != null; f = f.parent) if (f.node != null) return f.node;
    return root;
  }

  /** Updater.set: runs setter(node, value) on the current node, or stores value under setter. */
  public void apply(Object value, Object setter) {
    Node node = currentNode();
    if (setter instanceof Function2) ((Function2<Object, Object, Object>) setter).invoke(node, value);
    else node.props.put(setter, value);
  }

  /** Emits a node and stores the key/value pairs on it; the caller composes its children, then endGroup(true). */
  public Node startNodeWith(Object... props) {
    startNode();
    if (inserting) createNode(null);
    else useNode();
    Node node = currentNode();
    for (int i = 0; i + 1 < props.length; i += 2) node.props.put(props[i], props[i + 1]);
    return node;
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
