package unnamed;

/** Stands in for kotlinx.serialization's @Serializable annotation (SerializableType = ki4). */
public @interface SerializableType {}
