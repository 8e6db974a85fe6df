package unnamed;

/** Stands in for emoji2's EmojiSpan: the span marking one emoji glyph in an Editable. */
public class GlyphSpan {}
