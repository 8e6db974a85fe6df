/*
 * Draws a group header's text in the title style of the typography that the composer provides.
 */
package unnamed;

/** A group header's text in the typography's title style. */
final class GroupHeaders {
  private GroupHeaders() {}

  static void header(String text, Object composer) {
    // The typography comes from the composer's current LOCAL_TYPOGRAPHY value, so the header
    // follows the surrounding theme.
    TextViews.text(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 1, 0,
        ((TypeScale) ((ComposerApi) composer).consume(TypographyLocals.LOCAL_TYPOGRAPHY)).title, composer, 0, 0, 131070);
  }
}
