/*
 * One class serves several grid lambdas, and its id picks the behavior on each call.
 */
package unnamed;

/**
 * A grouped grid's lambdas: 16 an entry's key, 17 its content type; 14, 15 and 18 the spans of the header, group
 * headers and footer, each the whole line (the line's span, given as the argument).
 */
public final class SpanLambda implements ValueConsumer {
  private final int id;

  public SpanLambda(int id) {
    this.id = id;
  }

  @Override
  public Object invoke(Object arg) {
    switch (id) {
      case 16:
        // arg must be a kotlin.Pair; its first element is the key.
        return ((kotlin.Pair) arg).getFirst();
      case 17:
        return "entry";
      default:
        // Ids 14, 15 and 18, and any other id, return the argument unchanged.
        return arg;
    }
  }
}
