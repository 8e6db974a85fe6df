package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Captures every argument so that invoke can call MathUtils.d again with exactly the same thirteen
 * values.
 */
public final class UpdateScopeLambda implements Function2<Object, Object, Object> {
    public final um4 scope;
    public final float strokeWidth;
    public final et1 headerContent;
    public final et1 footerContent;
    public final ct1 headerMeasure;
    public final ct1 footerMeasure;
    public final et1 bodyContent;
    public final et1 bodyMeasure;
    public final boolean enabled;
    public final boolean clipped;
    public final boolean reverse;
    public final ChapterListState chapterList;
    public final int flags;

    public UpdateScopeLambda(um4 scope, float strokeWidth, et1 headerContent, et1 footerContent, ct1 headerMeasure, ct1 footerMeasure, et1 bodyContent, et1 bodyMeasure, boolean enabled, boolean clipped, boolean reverse, ChapterListState chapterList, int flags) {
        this.scope = scope;
        this.strokeWidth = strokeWidth;
        this.headerContent = headerContent;
        this.footerContent = footerContent;
        this.headerMeasure = headerMeasure;
        this.footerMeasure = footerMeasure;
        this.bodyContent = bodyContent;
        this.bodyMeasure = bodyMeasure;
        this.enabled = enabled;
        this.clipped = clipped;
        this.reverse = reverse;
        this.chapterList = chapterList;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        ComposerApi composer = (ComposerApi)composerArg;
        // The values go to MathUtils.d in field order. The lowest bit of flags is forced on before
        // bi1.S; for example, flags 6 becomes 7. The result of MathUtils.d is discarded, and UnitValue.INSTANCE
        // is returned.
        AppComposables.chapterList(this.scope, this.strokeWidth, this.headerContent, this.footerContent, this.headerMeasure, this.footerMeasure, this.bodyContent, this.bodyMeasure, this.enabled, this.clipped, this.reverse, this.chapterList, composer, bi1.S(this.flags | 1));
        return UnitValue.INSTANCE;
    }
}
