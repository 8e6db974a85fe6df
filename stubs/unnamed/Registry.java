package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** Stands in for a registry that effects attach to: its child registries and its subscribers. */
public class Registry {
  public final Collection<Registry> children = new ArrayList<>();
  public final Collection<Subscriber> subscribers = new ArrayList<>();
}
