package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** Stands in for kotlinx.serialization's PluginGeneratedSerialDescriptor; l = addElement. */
public final class wv3 extends PluginGeneratedSerialDescriptor implements fi4 {
  public wv3(String serialName, yu1 serializer, int elementsCount) {
    super(serialName, serializer, elementsCount);
  }

  public void l(String name, boolean optional) {
    addElement(name, optional);
  }
}
