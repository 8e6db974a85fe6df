package unnamed;

import java.util.Arrays;

/**
 * Stands in for Compose's vector PathNode: a command letter (as the path data writes it) and its arguments, flags
 * given as 1 or 0. The node classes (MoveTo, LineTo, RelativeLineTo, RelativeMoveTo, RelativeArcTo, Close) and
 * PathBuilder's calls make them.
 */
public class PathNode {
  public final String command;
  public final float[] args;

  public PathNode(String command, float... args) {
    this.command = command;
    this.args = args;
  }

  @Override
  public String toString() {
    return command + Arrays.toString(args);
  }
}
