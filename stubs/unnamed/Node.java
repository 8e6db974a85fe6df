package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Stands in for Compose's layout node: a plain tree node; node setters store what they set in props. */
public class Node {
  public Node parent;
  public final List<Node> children = new ArrayList<>();
  public final Map<Object, Object> props = new HashMap<>();
  /** The innermost restart scope that made it. */
  RestartScope scope;
}
