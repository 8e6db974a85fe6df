package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** The app's merged composables that have no body: they show nothing. */
public final class AppComposables {
    private AppComposables() {}

    /** The screen that MenuIconContent kind 1 restarts: no program path reaches it. */
    public static void screen(int changed, Object composer) {}

    /** A Surface's content (MenuIconContent kind 22): no program path reaches it. */
    public static final Function2<Object, Object, Object> SURFACE_CONTENT = (composer, changed) -> kotlin.Unit.INSTANCE;

    /** The lazy item after a group's items (SwitchCallback kind 21): no program path reaches it. */
    public static final Function3<Object, Object, Object, Object> GROUP_END =
            (scope, composer, changed) -> kotlin.Unit.INSTANCE;

    /** The lazy item before a list's items (SwitchCallback's default kind): no program path reaches it. */
    public static final Function3<Object, Object, Object, Object> LIST_START =
            (scope, composer, changed) -> kotlin.Unit.INSTANCE;

    /** A composable over the chapter list whose restart scope composes it again: no program path reaches it. */
    public static void chapterList(um4 scope, float strokeWidth, et1 headerContent, et1 footerContent,
            ct1 headerMeasure, ct1 footerMeasure, et1 bodyContent, et1 bodyMeasure, boolean enabled, boolean clipped,
            boolean reverse, ChapterListState chapterList, ComposerApi composer, int flags) {
        composer.c0(1380934578);
        RestartScope scope2 = composer.endRestartGroup();
        scope2.d = new UpdateScopeLambda(scope, strokeWidth, headerContent, footerContent, headerMeasure, footerMeasure,
                bodyContent, bodyMeasure, enabled, clipped, reverse, chapterList, flags);
    }
}
