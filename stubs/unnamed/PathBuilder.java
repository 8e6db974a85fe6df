package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Compose's PathBuilder: each call appends a node to a, named by the call
 * (d() ends the subpath; the others take their coordinates as given).
 */
public final class PathBuilder {
  public final List<PathNode> a = new ArrayList<>(32);

  public PathBuilder(int unused) {}

  public PathBuilder d() {
    return add("d");
  }

  public PathBuilder e(float p0, float p1, float p2, float p3, float p4, float p5) {
    return add("e", p0, p1, p2, p3, p4, p5);
  }

  public PathBuilder f(float p0, float p1, float p2, float p3, float p4, float p5) {
    return add("f", p0, p1, p2, p3, p4, p5);
  }

  public PathBuilder g(float p0) {
    return add("g", p0);
  }

  public PathBuilder h(float p0) {
    return add("h", p0);
  }

  public PathBuilder i(float p0, float p1) {
    return add("i", p0, p1);
  }

  public PathBuilder j(float p0, float p1) {
    return add("j", p0, p1);
  }

  public PathBuilder k(float p0, float p1) {
    return add("k", p0, p1);
  }

  public PathBuilder l(float p0, float p1) {
    return add("l", p0, p1);
  }

  public PathBuilder m(float p0, float p1, float p2, float p3) {
    return add("m", p0, p1, p2, p3);
  }

  public PathBuilder n(float p0, float p1, float p2, float p3) {
    return add("n", p0, p1, p2, p3);
  }

  public PathBuilder p(float p0) {
    return add("p", p0);
  }

  public PathBuilder q(float p0) {
    return add("q", p0);
  }

  /**
   * Every call stores a generic PathNode named by its method letter, where Compose's PathBuilder
   * appends typed nodes such as PathNode.Close or PathNode.MoveTo.
   */
  private PathBuilder add(String command, float... args) {
    a.add(new PathNode(command, args));
    return this;
  }
}
