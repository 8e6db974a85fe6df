/*
 * Packs many small two-argument lambdas into one class, where the kind chosen at construction
 * selects one branch of invoke and is the only state. Most branches take a composer and an Integer
 * change mask, test the mask through composer.R, and then emit one label, icon or surface, with
 * strings fetched by resource id through pi1.Q. Other branches build a navigation entry, a key
 * string or a comma-joined name. Four icon branches build a vector once and keep it in a static
 * field. Only the value-producing branches return something other than UnitValue.INSTANCE.
 */
package unnamed;

import com.github.mistermo_vibecode.voiceplus.R;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.collections.MapsKt;

public final class MenuIconContent implements ComposeFunction2 {
    /**
     * Chooses the branch of invoke and never changes after construction.
     */
    public final int kind;

    public MenuIconContent(int kind) {
        this.kind = kind;
    }

    // Each kind is a separate lambda body sharing this class.
    @Override
    public final Object invoke(Object obj, Object obj2) {
        UnitValue unit = UnitValue.INSTANCE;
        // kind is read on every call, so one instance always runs the same branch.
        switch (this.kind) {
            case 0:
                ComposerApi composer = (ComposerApi) obj;
                ((Integer) obj2).getClass();
                b92.a(bi1.S(1), composer);
                return unit;
            case 1:
                ComposerApi composer2 = (ComposerApi) obj;
                ((Integer) obj2).getClass();
                AppComposables.screen(bi1.S(1), composer2);
                return unit;
            case 2:
                NavKey key = (NavKey) obj;
                um4 entry = (um4) obj2;
                // key and entry must be non-null. The metadata map merges three singleton maps
                // with MapsKt.plus, where right-hand entries replace left ones on a shared key, so
                // if two of the toString keys coincide the later value wins.
                key.getClass();
                entry.getClass();
                // The yg0.F entry holds a MenuIconContent of kind 3, which reuses the next branch
                // of this same invoke. The content block wraps an ne0 built from key, entry and 5.
                return new NavEntry(key, MapsKt.plus(MapsKt.plus(Collections.singletonMap(s70.S.toString(), new a4(14)), Collections.singletonMap(s70.R.toString(), new a4(15))), Collections.singletonMap(yg0.F.toString(), new MenuIconContent(3))), new ComposableBlock(new ne0(key, entry, 5), true, 2008095453), 2);
            case 3:
                hh owner = (hh) obj;
                ((Integer) obj2).intValue();
                // owner must be non-null, and the Integer is unboxed but unused, so the result of
                // g10.b() does not depend on either argument.
                owner.getClass();
                return g10.b();
            case 4:
                ((Integer) obj).intValue();
                ChapterItem source = (ChapterItem) obj2;
                // The key joins source.a.j and source.b with an underscore: "42" and 3 give
                // "42_3". The leading Integer is only unboxed, so a null there throws.
                source.getClass();
                return source.a.j + "_" + source.b;
            case 5:
                ((Integer) obj).intValue();
                KeyedListItem keyed = (KeyedListItem) obj2;
                keyed.getClass();
                // Returns the a field of the item unchanged; the leading Integer plays no part.
                return keyed.a;
            case 6:
                String joined = (String) obj;
                NamedElement element = (NamedElement) obj2;
                joined.getClass();
                element.getClass();
                // Works as a fold step: an empty accumulator yields the element's text alone, so
                // "" then A gives "A", and "A" then B gives "A, B".
                return joined.length() == 0 ? element.toString() : joined + ", " + element;
            case 7:
                ComposerApi composer3 = (ComposerApi) obj;
                int changed = ((Integer) obj2).intValue();
                // R receives changed & 1 and whether the low two bits of changed differ from 2, so
                // changed 2 or 6 passes false while 0, 1 and 3 pass true. When R returns false,
                // only composer.U runs. Every later composer branch uses the same guard.
                if (composer3.R(changed & 1, (changed & 3) != 2)) {
                    TextViews.text(pi1.Q(R.string.bookmark, composer3), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    composer3.U();
                }
                return unit;
            case 8:
                ComposerApi composer4 = (ComposerApi) obj;
                int changed2 = ((Integer) obj2).intValue();
                if (composer4.R(changed2 & 1, (changed2 & 3) != 2)) {
                    // Shows the bookmark_edit_hint label with the same all-default text arguments
                    // as the bookmark label above.
                    TextViews.text(pi1.Q(R.string.bookmark_edit_hint, composer4), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                } else {
                    composer4.U();
                }
                return unit;
            case 9:
                ComposerApi composer5 = (ComposerApi) obj;
                int changed3 = ((Integer) obj2).intValue();
                if (composer5.R(changed3 & 1, (changed3 & 3) != 2)) {
                    // This add label pairs with the next branch, whose icon uses the same string
                    // id as its description.
                    TextViews.text(pi1.Q(R.string.add, composer5), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                } else {
                    composer5.U();
                }
                return unit;
            case 10:
                ComposerApi composer6 = (ComposerApi) obj;
                int changed4 = ((Integer) obj2).intValue();
                if (composer6.R(changed4 & 1, (changed4 & 3) != 2)) {
                    // The icon is built the first time it is needed and stored in Singletons.checkIcon. Later
                    // calls reuse it, so a path edit only takes effect while that field is still
                    // null.
                    ImageVector icon = Singletons.checkIcon;
                    if (icon == null) {
                        ImageVector.Builder builder = new ImageVector.Builder("Outlined.Check",
                                24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        SolidBrush fill = new SolidBrush(Color.Black);
                        ArrayList nodes = new ArrayList(32);
                        // The nodes trace a closed check mark. From (9,16.17) the path runs to
                        // (4.83,12); the relative step (-1.42,1.41) lands at (3.41,13.41); it then
                        // goes to (9,19) and up to (21,7). The step (-1.41,-1.41) reaches
                        // (19.59,5.59), and the path returns to the start and closes into a filled
                        // band.
                        nodes.add(new MoveTo(9.0f, 16.17f));
                        nodes.add(new LineTo(4.83f, 12.0f));
                        nodes.add(new RelativeLineTo(-1.42f, 1.41f));
                        nodes.add(new LineTo(9.0f, 19.0f));
                        nodes.add(new LineTo(21.0f, 7.0f));
                        nodes.add(new RelativeLineTo(-1.41f, -1.41f));
                        nodes.add(new LineTo(9.0f, 16.17f));
                        nodes.add(Close.INSTANCE);
                        ImageVector.Builder.addPath(builder, nodes, fill);
                        icon = builder.b();
                        Singletons.checkIcon = icon;
                    }
                    // Described by the add id, the same id the previous branch shows as text.
                    IconViews.icon(icon, pi1.Q(R.string.add, composer6), null, 0L, composer6, 0, 12);
                } else {
                    composer6.U();
                }
                return unit;
            case 11:
                ComposerApi composer7 = (ComposerApi) obj;
                int changed5 = ((Integer) obj2).intValue();
                if (composer7.R(changed5 & 1, (changed5 & 3) != 2)) {
                    TextViews.text(pi1.Q(R.string.pref_app_version, composer7), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 262142);
                } else {
                    composer7.U();
                }
                return unit;
            case 12:
                ComposerApi composer8 = (ComposerApi) obj;
                int changed6 = ((Integer) obj2).intValue();
                if (composer8.R(changed6 & 1, (changed6 & 3) != 2)) {
                    // Shows a fixed attribution string instead of a resource, coloured by
                    // Color.copy with 0.7 applied to the current LocalContentColor and set in the
                    // bodySmall style.
                    TextViews.text("Based on Voice by Jane Doe", null, Color.copy(0.7f, ((Color) composer8.j(ContentColorKt.LocalContentColor)).value), 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer8.j(TypographyLocals.LOCAL_TYPOGRAPHY)).bodySmall, composer8, 6, 0, 131066);
                } else {
                    composer8.U();
                }
                return unit;
            case 13:
                ComposerApi composer9 = (ComposerApi) obj;
                int changed7 = ((Integer) obj2).intValue();
                if (composer9.R(changed7 & 1, (changed7 & 3) != 2)) {
                    // Kept in co1.b under the same build-once rule as the check icon, so edits to
                    // the commands below only apply while co1.b is null.
                    ImageVector icon2 = co1.b;
                    if (icon2 == null) {
                        ImageVector.Builder builder2 = new ImageVector.Builder("Outlined.Tag",
                                24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        SolidBrush fill2 = new SolidBrush(Color.Black);
                        PathBuilder path = new PathBuilder(1);
                        path.k(20.0f, 10.0f);
                        path.p(8.0f);
                        path.h(-4.0f);
                        path.p(4.0f);
                        path.h(-2.0f);
                        path.q(4.0f);
                        path.h(-4.0f);
                        path.p(4.0f);
                        path.g(8.0f);
                        path.q(4.0f);
                        path.g(4.0f);
                        path.q(2.0f);
                        path.h(4.0f);
                        path.q(4.0f);
                        path.g(4.0f);
                        path.q(2.0f);
                        path.h(4.0f);
                        path.q(4.0f);
                        path.h(2.0f);
                        path.q(-4.0f);
                        path.h(4.0f);
                        path.q(4.0f);
                        path.h(2.0f);
                        path.q(-4.0f);
                        path.h(4.0f);
                        path.q(-2.0f);
                        path.h(-4.0f);
                        path.q(-4.0f);
                        path.g(20.0f);
                        path.d();
                        path.k(14.0f, 14.0f);
                        path.h(-4.0f);
                        path.q(-4.0f);
                        path.h(4.0f);
                        path.p(14.0f);
                        path.d();
                        // The builder's a field goes to addPath, in place of the explicit node
                        // list that the check icon uses.
                        ImageVector.Builder.addPath(builder2, path.a, fill2);
                        icon2 = builder2.b();
                        co1.b = icon2;
                    }
                    // The description reuses the pref_app_version id that the previous branch
                    // renders as text.
                    IconViews.icon(icon2, pi1.Q(R.string.pref_app_version, composer9), null, 0L, composer9, 0, 12);
                } else {
                    composer9.U();
                }
                return unit;
            case 14:
                ComposerApi composer10 = (ComposerApi) obj;
                int changed8 = ((Integer) obj2).intValue();
                if (composer10.R(changed8 & 1, (changed8 & 3) != 2)) {
                    // This label pairs with the next branch's icon, which shares the
                    // pref_auto_rewind_title id.
                    TextViews.text(pi1.Q(R.string.pref_auto_rewind_title, composer10), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262142);
                } else {
                    composer10.U();
                }
                return unit;
            case 15:
                ComposerApi composer11 = (ComposerApi) obj;
                int changed9 = ((Integer) obj2).intValue();
                if (composer11.R(changed9 & 1, (changed9 & 3) != 2)) {
                    // Kept in pi1.a, on the same class whose Q call supplies every label here, and
                    // built only while that field is null.
                    ImageVector icon3 = pi1.a;
                    if (icon3 == null) {
                        ImageVector.Builder builder3 = new ImageVector.Builder("Outlined.FastRewind",
                                24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        SolidBrush fill3 = new SolidBrush(Color.Black);
                        PathBuilder path2 = new PathBuilder(1);
                        path2.k(18.0f, 9.86f);
                        path2.q(4.28f);
                        path2.i(14.97f, 12.0f);
                        path2.i(18.0f, 9.86f);
                        path2.l(-9.0f, 0.0f);
                        path2.q(4.28f);
                        path2.i(5.97f, 12.0f);
                        path2.i(9.0f, 9.86f);
                        path2.k(20.0f, 6.0f);
                        path2.j(-8.5f, 6.0f);
                        path2.j(8.5f, 6.0f);
                        path2.i(20.0f, 6.0f);
                        path2.d();
                        path2.k(11.0f, 6.0f);
                        path2.j(-8.5f, 6.0f);
                        path2.j(8.5f, 6.0f);
                        path2.i(11.0f, 6.0f);
                        path2.d();
                        ImageVector.Builder.addPath(builder3, path2.a, fill3);
                        icon3 = builder3.b();
                        pi1.a = icon3;
                    }
                    // Described by the pref_auto_rewind_title id, matching the label of the branch
                    // before.
                    IconViews.icon(icon3, pi1.Q(R.string.pref_auto_rewind_title, composer11), null, 0L,
                            composer11, 0, 12);
                } else {
                    composer11.U();
                }
                return unit;
            case 16:
                ComposerApi composer12 = (ComposerApi) obj;
                int changed10 = ((Integer) obj2).intValue();
                if (composer12.R(changed10 & 1, (changed10 & 3) != 2)) {
                    // Shows the auto_sleep_timer_duration_dialog_title label with default text
                    // arguments.
                    TextViews.text(pi1.Q(R.string.auto_sleep_timer_duration_dialog_title, composer12), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 0, 0, 262142);
                } else {
                    composer12.U();
                }
                return unit;
            case 17:
                ComposerApi composer13 = (ComposerApi) obj;
                int changed11 = ((Integer) obj2).intValue();
                if (composer13.R(changed11 & 1, (changed11 & 3) != 2)) {
                    // Uses the same backup_delete_save id that describes the icon drawn by kind
                    // 23.
                    TextViews.text(pi1.Q(R.string.backup_delete_save, composer13), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 0, 0, 262142);
                } else {
                    composer13.U();
                }
                return unit;
            case 18:
                ComposerApi composer14 = (ComposerApi) obj;
                int changed12 = ((Integer) obj2).intValue();
                if (composer14.R(changed12 & 1, (changed12 & 3) != 2)) {
                    // Shows the backup_title label with default text arguments.
                    TextViews.text(pi1.Q(R.string.backup_title, composer14), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 262142);
                } else {
                    composer14.U();
                }
                return unit;
            case 19:
                ComposerApi composer15 = (ComposerApi) obj;
                int changed13 = ((Integer) obj2).intValue();
                if (composer15.R(changed13 & 1, (changed13 & 3) != 2)) {
                    // The image comes from jp3.b0() and is described by the close id; kind 28
                    // draws exactly the same icon.
                    IconViews.icon(jp3.b0(), pi1.Q(R.string.close, composer15), null, 0L, composer15, 0, 12);
                } else {
                    composer15.U();
                }
                return unit;
            case 20:
                ComposerApi composer16 = (ComposerApi) obj;
                int changed14 = ((Integer) obj2).intValue();
                if (composer16.R(changed14 & 1, (changed14 & 3) != 2)) {
                    // Shows the backup_last label with default text arguments.
                    TextViews.text(pi1.Q(R.string.backup_last, composer16), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 0, 0, 262142);
                } else {
                    composer16.U();
                }
                return unit;
            case 21:
                ComposerApi composer17 = (ComposerApi) obj;
                int changed23 = ((Integer) obj2).intValue();
                if (composer17.R(changed23 & 1, (changed23 & 3) != 2)) {
                    String label = pi1.Q(R.string.backup_save_manual, composer17);
                    TextAppearance textStyle = ((TypeScale) composer17.j(TypographyLocals.LOCAL_TYPOGRAPHY)).labelSmall;
                    long color = ((ColorScheme) composer17.j(ColorLocals.COLORS)).s;
                    ModifierRoot base = ModifierRoot.INSTANCE;
                    // Unlike the plain labels, this one passes hd5.r0(base, 8.0f, 2.0f) as its
                    // modifier, colour s from the ColorScheme local and the labelSmall style, so
                    // its last three arguments differ from the 262142 used by the plain labels.
                    TextViews.text(label, hd5.r0(base, 8.0f, 2.0f), color, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer17, 48, 0, 131064);
                } else {
                    composer17.U();
                }
                return unit;
            case 22:
                ComposerApi composer18 = (ComposerApi) obj;
                int changed15 = ((Integer) obj2).intValue();
                if (composer18.R(changed15 & 1, (changed15 & 3) != 2)) {
                    // Builds a surface with the small shape from ShapeSet and colour r from the
                    // ColorScheme local, and AppComposables.SURFACE_CONTENT as its content.
                    Surfaces.surface(null, ((ShapeSet) composer18.j(ShapeLocals.SHAPES)).small, ((ColorScheme) composer18.j(ColorLocals.COLORS)).r, 0L, 0.0f, 0.0f, AppComposables.SURFACE_CONTENT, composer18, 12582912, 121);
                } else {
                    composer18.U();
                }
                return unit;
            case 23:
                ComposerApi composer19 = (ComposerApi) obj;
                int changed16 = ((Integer) obj2).intValue();
                if (composer19.R(changed16 & 1, (changed16 & 3) != 2)) {
                    // The image comes from ct.r(), described by the backup_delete_save id that
                    // kind 17 shows as text.
                    IconViews.icon(ct.r(), pi1.Q(R.string.backup_delete_save, composer19), null, 0L, composer19, 0, 12);
                } else {
                    composer19.U();
                }
                return unit;
            case 24:
                ComposerApi composer20 = (ComposerApi) obj;
                int changed17 = ((Integer) obj2).intValue();
                if (composer20.R(changed17 & 1, (changed17 & 3) != 2)) {
                    // The image comes from Coroutines.m(), described by the
                    // audiobook_folders_title id.
                    IconViews.icon(Coroutines.m(), pi1.Q(R.string.audiobook_folders_title, composer20), null, 0L, composer20, 0, 12);
                } else {
                    composer20.U();
                }
                return unit;
            case 25:
                ComposerApi composer21 = (ComposerApi) obj;
                int changed18 = ((Integer) obj2).intValue();
                if (composer21.R(changed18 & 1, (changed18 & 3) != 2)) {
                    // The image comes from ni1.H(), described by the cover_search_icon_recent id.
                    IconViews.icon(ni1.H(), pi1.Q(R.string.cover_search_icon_recent, composer21), null, 0L, composer21, 0,
                            12);
                } else {
                    composer21.U();
                }
                return unit;
            case 26:
                ComposerApi composer22 = (ComposerApi) obj;
                int changed19 = ((Integer) obj2).intValue();
                if (composer22.R(changed19 & 1, (changed19 & 3) != 2)) {
                    // Kept in gj1.c, built once while the field is null, and reused on every later
                    // call.
                    ImageVector icon4 = gj1.c;
                    if (icon4 == null) {
                        ImageVector.Builder builder4 = new ImageVector.Builder("Outlined.SentimentSatisfied",
                                24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        long black4 = Color.Black;
                        SolidBrush fill4 = new SolidBrush(black4);
                        ArrayList nodes2 = new ArrayList(32);
                        // Each of the first two paths is a full circle of radius 1.5. Moving from
                        // (15.5,9.5) by (-1.5,0) starts the path at (14,9.5); one half-arc moves
                        // +3 to (17,9.5) and the second moves -3 back, so the circle is centred on
                        // (15.5,9.5).
                        nodes2.add(new MoveTo(15.5f, 9.5f));
                        nodes2.add(new RelativeMoveTo(-1.5f, 0.0f));
                        nodes2.add(new RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
                        nodes2.add(new RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
                        ImageVector.Builder.addPath(builder4, nodes2, fill4);
                        SolidBrush fill5 = new SolidBrush(black4);
                        ArrayList nodes3 = new ArrayList(32);
                        // Draws the same circle centred on (8.5,9.5), seven units to the left,
                        // with its own brush of the same black.
                        nodes3.add(new MoveTo(8.5f, 9.5f));
                        nodes3.add(new RelativeMoveTo(-1.5f, 0.0f));
                        nodes3.add(new RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, 3.0f, 0.0f));
                        nodes3.add(new RelativeArcTo(1.5f, 1.5f, 0.0f, true, true, -3.0f, 0.0f));
                        ImageVector.Builder.addPath(builder4, nodes3, fill5);
                        SolidBrush fill6 = new SolidBrush(black4);
                        PathBuilder path3 = new PathBuilder(1);
                        // The third path holds the rest of the outline, built through PathBuilder
                        // calls rather than node objects, and is added with a third brush of the
                        // same colour.
                        path3.k(12.0f, 16.0f);
                        path3.f(-1.48f, 0.0f, -2.75f, -0.81f, -3.45f, -2.0f);
                        path3.i(6.88f, 14.0f);
                        path3.f(0.8f, 2.05f, 2.79f, 3.5f, 5.12f, 3.5f);
                        path3.n(4.32f, -1.45f, 5.12f, -3.5f);
                        path3.h(-1.67f);
                        path3.f(-0.7f, 1.19f, -1.97f, 2.0f, -3.45f, 2.0f);
                        path3.d();
                        path3.k(11.99f, 2.0f);
                        path3.e(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f);
                        path3.n(4.47f, 10.0f, 9.99f, 10.0f);
                        path3.e(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f);
                        path3.m(17.52f, 2.0f, 11.99f, 2.0f);
                        path3.d();
                        path3.k(12.0f, 20.0f);
                        path3.f(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f);
                        path3.n(3.58f, -8.0f, 8.0f, -8.0f);
                        path3.n(8.0f, 3.58f, 8.0f, 8.0f);
                        path3.n(-3.58f, 8.0f, -8.0f, 8.0f);
                        path3.d();
                        ImageVector.Builder.addPath(builder4, path3.a, fill6);
                        icon4 = builder4.b();
                        gj1.c = icon4;
                    }
                    // Described by the cover_search_author id.
                    IconViews.icon(icon4, pi1.Q(R.string.cover_search_author, composer22), null, 0L, composer22, 0, 12);
                } else {
                    composer22.U();
                }
                return unit;
            case 27:
                ComposerApi composer23 = (ComposerApi) obj;
                int changed20 = ((Integer) obj2).intValue();
                if (composer23.R(changed20 & 1, (changed20 & 3) != 2)) {
                    // Draws the same bookmark label as kind 7.
                    TextViews.text(pi1.Q(R.string.bookmark, composer23), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer23, 0, 0, 262142);
                } else {
                    composer23.U();
                }
                return unit;
            case 28:
                ComposerApi composer24 = (ComposerApi) obj;
                int changed21 = ((Integer) obj2).intValue();
                if (composer24.R(changed21 & 1, (changed21 & 3) != 2)) {
                    // Draws the same close icon as kind 19.
                    IconViews.icon(jp3.b0(), pi1.Q(R.string.close, composer24), null, 0L, composer24, 0, 12);
                } else {
                    composer24.U();
                }
                return unit;
            default:
                // Any kind not matched, including negatives and values above 28, lands here and
                // draws the jp3.Z() icon described by bookmark_add_named.
                ComposerApi composer25 = (ComposerApi) obj;
                int changed22 = ((Integer) obj2).intValue();
                if (composer25.R(changed22 & 1, (changed22 & 3) != 2)) {
                    IconViews.icon(jp3.Z(), pi1.Q(R.string.bookmark_add_named, composer25), null, 0L, composer25, 0,
                            12);
                } else {
                    composer25.U();
                }
                return unit;
        }
    }

    public MenuIconContent(int ignored, int kind) {
        // Only the second argument is stored, so MenuIconContent(0, 5) behaves exactly like
        // MenuIconContent(5).
        this.kind = kind;
    }
}
