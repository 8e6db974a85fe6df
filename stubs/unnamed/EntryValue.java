package unnamed;

/** Stands in for the value type of a NameValuePair. */
public interface EntryValue {}
