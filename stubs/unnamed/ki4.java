package unnamed;

/** Stands in for kotlinx.serialization's @Serializable annotation under its minified name (ki4 = SerializableType). */
public @interface ki4 {}
