package unnamed;

/** Stands in for Compose's LayoutDirection under another name; LayoutDirection is the runtime enum. */
public interface Direction {
  LayoutDirection Ltr = LayoutDirection.Ltr;
  LayoutDirection Rtl = LayoutDirection.Rtl;
}
