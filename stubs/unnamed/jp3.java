package unnamed;

/** Stands in for R8-merged Material icon getters and composable singletons (jp3): Z Add, a0/b0 the two close icons (placeholders). */
public final class jp3 {
  private jp3() {}

  /** Composable singletons: a Surface's content (p) and a lazy item (content); their bodies are not here, they show nothing. */
  public static final kotlin.jvm.functions.Function2<Object, Object, Object> p = (composer, changed) -> kotlin.Unit.INSTANCE;

  public static final kotlin.jvm.functions.Function3<Object, Object, Object, Object> content = (scope, composer, changed) -> kotlin.Unit.INSTANCE;

  public static i32 Z() {
    return i32.named("Filled.Add");
  }

  public static i32 a0() {
    return i32.named("AutoMirrored.Filled.Close");
  }

  public static i32 b0() {
    return i32.named("Filled.Close");
  }
}
