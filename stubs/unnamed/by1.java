package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Compose's PathBuilder (minified by1): each call appends a node to a, named by the call
 * (d() ends the subpath; the others take their coordinates as given).
 */
public final class by1 {
  public final List<PathNode> a = new ArrayList<>(32);

  public by1(int unused) {}

  public by1 d() {
    return add("d");
  }

  public by1 e(float p0, float p1, float p2, float p3, float p4, float p5) {
    return add("e", p0, p1, p2, p3, p4, p5);
  }

  public by1 f(float p0, float p1, float p2, float p3, float p4, float p5) {
    return add("f", p0, p1, p2, p3, p4, p5);
  }

  public by1 g(float p0) {
    return add("g", p0);
  }

  public by1 h(float p0) {
    return add("h", p0);
  }

  public by1 i(float p0, float p1) {
    return add("i", p0, p1);
  }

  public by1 j(float p0, float p1) {
    return add("j", p0, p1);
  }

  public by1 k(float p0, float p1) {
    return add("k", p0, p1);
  }

  public by1 l(float p0, float p1) {
    return add("l", p0, p1);
  }

  public by1 m(float p0, float p1, float p2, float p3) {
    return add("m", p0, p1, p2, p3);
  }

  public by1 n(float p0, float p1, float p2, float p3) {
    return add("n", p0, p1, p2, p3);
  }

  public by1 p(float p0) {
    return add("p", p0);
  }

  public by1 q(float p0) {
    return add("q", p0);
  }

  private by1 add(String command, float... args) {
    a.add(new PathNode(command, args));
    return this;
  }
}
