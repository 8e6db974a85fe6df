package unnamed;

/** Stands in for Compose's LayoutDirection under its minified name; LayoutDirection is the runtime enum. */
public interface od2 {
  LayoutDirection Ltr = LayoutDirection.Ltr;
  LayoutDirection Rtl = LayoutDirection.Rtl;
}
