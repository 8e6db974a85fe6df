package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

/** Stands in for kotlinx.serialization's SerialDescriptor under its minified name. */
public interface fi4 extends SerialDescriptor {}
