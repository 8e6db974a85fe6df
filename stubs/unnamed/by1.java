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
    a.add(new PathNode("d"));
    return this;
  }

  public by1 e(float p0, float p1, float p2, float p3, float p4, float p5) {
    a.add(new PathNode("e", p0, p1, p2, p3, p4, p5));
    return this;
  }

  public by1 f(float p0, float p1, float p2, float p3, float p4, float p5) {
    a.add(new PathNode("f", p0, p1, p2, p3, p4, p5));
    return this;
  }

  public by1 g(float p0) {
    a.add(new PathNode("g", p0));
    return this;
  }

  public by1 h(float p0) {
    a.add(new PathNode("h", p0));
    return this;
  }

  public by1 i(float p0, float p1) {
    a.add(new PathNode("i", p0, p1));
    return this;
  }

  public by1 j(float p0, float p1) {
    a.add(new PathNode("j", p0, p1));
    return this;
  }

  public by1 k(float p0, float p1) {
    a.add(new PathNode("k", p0, p1));
    return this;
  }

  public by1 l(float p0, float p1) {
    a.add(new PathNode("l", p0, p1));
    return this;
  }

  public by1 m(float p0, float p1, float p2, float p3) {
    a.add(new PathNode("m", p0, p1, p2, p3));
    return this;
  }

  public by1 n(float p0, float p1, float p2, float p3) {
    a.add(new PathNode("n", p0, p1, p2, p3));
    return this;
  }

  public by1 p(float p0) {
    a.add(new PathNode("p", p0));
    return this;
  }

  public by1 q(float p0) {
    a.add(new PathNode("q", p0));
    return this;
  }
}
