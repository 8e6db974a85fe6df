package unnamed;

/** The state of a chapter list. */
public interface ChapterListState {}
