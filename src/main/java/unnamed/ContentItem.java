package unnamed;

/** An item of an animated content list. */
public class ContentItem {}
