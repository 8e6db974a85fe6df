/*
 * Draws small pieces of composed UI, one body per lambdaId. Most bodies pass a string resource id
 * and the composer to pi1.Q and hand the result to TextViews.text. The rest hand a vector to
 * IconViews.icon, usually with a content description from the same pi1.Q lookup. Every body runs
 * the same gate: it draws only when composer.R returns true, given the low flag bit and whether
 * the two low flag bits differ from 2, and otherwise calls composer.U(). Four vectors are built in
 * place on first use and stored in static fields (gk1.d, g50.J, sp.K0, sy1.R), so later calls from
 * any instance reuse them.
 */
package unnamed;

import com.github.mistermo_vibecode.voiceplus.R;

import java.util.ArrayList;

import kotlin.jvm.functions.Function2;

// One class for several composable lambdas; lambdaId picks the body that invoke() runs.
public final class MenuItemContent implements Function2<Object, Object, Object> {
    /**
     * Fixed at construction. Every call to invoke() switches on it: ids 0 to 28 each pick one body, and
     * any other value, negative ones included, falls through to the default body.
     */
    public final int lambdaId;

    /**
     * Accepts any int without checking it.
     */
    public MenuItemContent(int lambdaId) {
        this.lambdaId = lambdaId;
    }

    /**
     * obj must be the ComposerApi composer and obj2 a Number holding the flags; other types throw
     * ClassCastException. Every branch returns UnitValue.INSTANCE, whatever it draws.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Declared outside the switch but set only by case 28. It must start false so that flags
        // whose two low bits are 2 keep that gate closed.
        boolean shouldCompose = false;
        ModifierRoot modifier = ModifierRoot.INSTANCE;
        UnitValue unit = UnitValue.INSTANCE;
        switch (this.lambdaId) {
            case 0: {
                ComposerApi composer = (ComposerApi) obj;
                int changed = ((Number) obj2).intValue();
                // The gate worked through: changed 3 gives bit 1 and true, changed 0 gives bit 0
                // and true, and changed 2 gives bit 0 and false. A low-two-bit pattern of 2 is the
                // only one that passes false. Every other case tests these same two values.
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // Only the string id varies among the text cases. Every other argument,
                    // including the composer and the trailing 262142, is the same in each
                    // TextViews.text call in this class.
                    TextViews.text(pi1.Q(R.string.bookmark_type_quick, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // When the gate is closed, composer.U() is the only call made, and the branch
                    // still returns unit.
                    composer.U();
                }
                return unit;
            }
            case 1: {
                ComposerApi composer = (ComposerApi) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // Passes no content description and the flag value 48, the same pairing as the
                    // default body. Icon calls that carry a description pass 0 instead.
                    IconViews.icon(Singletons.boltIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 2: {
                ComposerApi composer = (ComposerApi) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // build the icon once and cache it
                    ImageVector icon = gk1.d;
                    // A null field means no earlier call has built the vector. Once gk1.d is
                    // assigned, this block is skipped on every later call while the field stays
                    // set.
                    if (icon == null) {
                        ImageVector.Builder builder = new ImageVector.Builder("Filled.MoreVert",
                                24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        // Each build creates its own SolidBrush(Color.Black), used as the single
                        // fill for everything added below.
                        SolidBrush fill = new SolidBrush(Color.Black);
                        // Three path groups follow, each opened by path.k and ended by path.d().
                        // path.a is read only after the last group is finished and is then added
                        // as one path.
                        PathBuilder path = new PathBuilder(1);
                        path.k(12.0f, 8.0f);
                        path.f(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.n(-0.9f, -2.0f, -2.0f, -2.0f);
                        path.n(-2.0f, 0.9f, -2.0f, 2.0f);
                        path.n(0.9f, 2.0f, 2.0f, 2.0f);
                        path.d();
                        path.k(12.0f, 10.0f);
                        path.f(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.n(0.9f, 2.0f, 2.0f, 2.0f);
                        path.n(2.0f, -0.9f, 2.0f, -2.0f);
                        path.n(-0.9f, -2.0f, -2.0f, -2.0f);
                        path.d();
                        path.k(12.0f, 16.0f);
                        path.f(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.n(0.9f, 2.0f, 2.0f, 2.0f);
                        path.n(2.0f, -0.9f, 2.0f, -2.0f);
                        path.n(-0.9f, -2.0f, -2.0f, -2.0f);
                        path.d();
                        ImageVector.Builder.addPath(builder, path.a, fill);
                        // The ImageVector from builder.b() is stored in gk1.d and also drawn
                        // below, so the first call both builds and draws.
                        icon = builder.b();
                        gk1.d = icon;
                    }
                    // The content description comes from R.string.popup_edit, the same string case
                    // 3 shows as text.
                    IconViews.icon(icon, pi1.Q(R.string.popup_edit, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 3: {
                ComposerApi composer = (ComposerApi) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    TextViews.text(pi1.Q(R.string.popup_edit, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 4: {
                ComposerApi composer = (ComposerApi) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    TextViews.text(pi1.Q(R.string.remove, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 5: {
                ComposerApi composer = (ComposerApi) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    TextViews.text(pi1.Q(R.string.edit_chapter_names, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 6: {
                ComposerApi composer = (ComposerApi) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // Cases 6 and 7 show the reset confirmation title and message as two separate
                    // bodies, each with its own id.
                    TextViews.text(pi1.Q(R.string.chapter_editor_reset_confirm_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 7: {
                ComposerApi composer = (ComposerApi) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    TextViews.text(pi1.Q(R.string.chapter_editor_reset_confirm_message, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 8: {
                ComposerApi composer = (ComposerApi) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // The offset decrement and increment bodies use different vectors: cl1.E()
                    // here and c23.B() in case 9, each with its own description string.
                    IconViews.icon(cl1.E(), pi1.Q(R.string.chapter_editor_offset_decrement, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 9: {
                ComposerApi composer = (ComposerApi) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    IconViews.icon(c23.B(), pi1.Q(R.string.chapter_editor_offset_increment, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 10: {
                ComposerApi composer = (ComposerApi) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    TextViews.text(pi1.Q(R.string.chapter_editor_edit_name, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 11: {
                ComposerApi composer = (ComposerApi) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    TextViews.text(pi1.Q(R.string.chapter_name_label, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 12: {
                ComposerApi composer = (ComposerApi) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // R.string.close describes four icon bodies: 12 and 26 with jp3.a0(), which
                    // makes them identical, 22 with jp3.b0(), and 25 with c23.C().
                    IconViews.icon(jp3.a0(), pi1.Q(R.string.close, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 13: {
                ComposerApi composer = (ComposerApi) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    IconViews.icon(xj1.P(), pi1.Q(R.string.more, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 14: {
                ComposerApi composer = (ComposerApi) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // Draws R.string.chapter_editor_reset_all. Like cases 5 to 11, it uses a
                    // chapter string id.
                    TextViews.text(pi1.Q(R.string.chapter_editor_reset_all, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 15: {
                ComposerApi composer = (ComposerApi) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // Only cases 15 and 16 use the shared modifier ModifierRoot.INSTANCE. Both pass
                    // SizeModifiers.size(modifier, 36.0f) in the third slot, together with 384 and 8, where the
                    // other icon cases pass null with 0 and 12.
                    UiModifier sizeModifier = SizeModifiers.size(modifier, 36.0f);
                    ImageVector icon = g50.J;
                    // Cached in the static g50.J the same way case 2 uses gk1.d. Here the node
                    // list is built by hand instead of through PathBuilder.
                    if (icon == null) {
                        ImageVector.Builder builder = new ImageVector.Builder("Outlined.ChevronLeft",
                                24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        SolidBrush fill = new SolidBrush(Color.Black);
                        // The capacity of 32 only sizes the list. addPath receives the nodes in
                        // insertion order, with Close.INSTANCE last.
                        ArrayList nodes = new ArrayList(32);
                        // The relative nodes trace back to the start: from 14,6,
                        // RelativeLineTo(-6, 6) reaches 8,12, then (6, 6) reaches 14,18, and
                        // (1.41, -1.41) reaches 15.41,16.59. LineTo goes to 10.83,12, and (4.58,
                        // -4.59) lands on 15.41,7.41, the MoveTo point.
                        nodes.add(new MoveTo(15.41f, 7.41f));
                        nodes.add(new LineTo(14.0f, 6.0f));
                        nodes.add(new RelativeLineTo(-6.0f, 6.0f));
                        nodes.add(new RelativeLineTo(6.0f, 6.0f));
                        nodes.add(new RelativeLineTo(1.41f, -1.41f));
                        nodes.add(new LineTo(10.83f, 12.0f));
                        nodes.add(new RelativeLineTo(4.58f, -4.59f));
                        nodes.add(Close.INSTANCE);
                        ImageVector.Builder.addPath(builder, nodes, fill);
                        icon = builder.b();
                        g50.J = icon;
                    }
                    // Described by R.string.previous_track and sized by the 36.0f modifier. Case
                    // 16 mirrors it with i5.t() and R.string.next_track.
                    IconViews.icon(icon, pi1.Q(R.string.previous_track, composer), sizeModifier, 0L, composer, 384, 8);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 16: {
                ComposerApi composer = (ComposerApi) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    UiModifier sizeModifier = SizeModifiers.size(modifier, 36.0f);
                    // Unlike case 15, the vector comes straight from i5.t(), with no cache kept in
                    // this class.
                    IconViews.icon(i5.t(), pi1.Q(R.string.next_track, composer), sizeModifier, 0L, composer, 384, 8);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 17: {
                ComposerApi composer = (ComposerApi) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // From case 17 through case 25, the string ids are character ones: list,
                    // delete confirmation, name, description, list add and delete title.
                    TextViews.text(pi1.Q(R.string.character_list, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 18: {
                ComposerApi composer = (ComposerApi) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    TextViews.text(pi1.Q(R.string.character_delete_confirmation, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 19: {
                ComposerApi composer = (ComposerApi) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    ImageVector icon = sp.K0;
                    // Follows the same build-once pattern as case 2 and keeps the Outlined.Edit
                    // vector in sp.K0. This vector has two path groups, each ended by path.d()
                    // before being added as one path.
                    if (icon == null) {
                        ImageVector.Builder builder = new ImageVector.Builder("Outlined.Edit",
                                24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        SolidBrush fill = new SolidBrush(Color.Black);
                        PathBuilder path = new PathBuilder(1);
                        path.k(14.06f, 9.02f);
                        path.j(0.92f, 0.92f);
                        path.i(5.92f, 19.0f);
                        path.i(5.0f, 19.0f);
                        path.q(-0.92f);
                        path.j(9.06f, -9.06f);
                        path.k(17.66f, 3.0f);
                        path.f(-0.25f, 0.0f, -0.51f, 0.1f, -0.7f, 0.29f);
                        path.j(-1.83f, 1.83f);
                        path.j(3.75f, 3.75f);
                        path.j(1.83f, -1.83f);
                        path.f(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                        path.j(-2.34f, -2.34f);
                        path.f(-0.2f, -0.2f, -0.45f, -0.29f, -0.71f, -0.29f);
                        path.d();
                        path.k(14.06f, 6.19f);
                        path.i(3.0f, 17.25f);
                        path.i(3.0f, 21.0f);
                        path.h(3.75f);
                        path.i(17.81f, 9.94f);
                        path.j(-3.75f, -3.75f);
                        path.d();
                        ImageVector.Builder.addPath(builder, path.a, fill);
                        icon = builder.b();
                        sp.K0 = icon;
                    }
                    // Described by R.string.character_edit, with flag 0 and default size like the
                    // other described icons.
                    IconViews.icon(icon, pi1.Q(R.string.character_edit, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 20: {
                ComposerApi composer = (ComposerApi) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    TextViews.text(pi1.Q(R.string.character_name, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 21: {
                ComposerApi composer = (ComposerApi) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    TextViews.text(pi1.Q(R.string.character_description, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 22: {
                ComposerApi composer = (ComposerApi) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    IconViews.icon(jp3.b0(), pi1.Q(R.string.close, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 23: {
                ComposerApi composer = (ComposerApi) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // Draws jp3.Z(), a third jp3 vector besides a0() and b0(), described by
                    // R.string.character_list_add.
                    IconViews.icon(jp3.Z(), pi1.Q(R.string.character_list_add, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 24: {
                ComposerApi composer = (ComposerApi) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    TextViews.text(pi1.Q(R.string.character_delete_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 25: {
                ComposerApi composer = (ComposerApi) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // c23.C() is drawn here and in case 27, but it is described by R.string.close
                    // here and by R.string.delete there.
                    IconViews.icon(c23.C(), pi1.Q(R.string.close, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 26: {
                ComposerApi composer = (ComposerApi) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    IconViews.icon(jp3.a0(), pi1.Q(R.string.close, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 27: {
                ComposerApi composer = (ComposerApi) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    IconViews.icon(c23.C(), pi1.Q(R.string.delete, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.U();
                }
                return unit;
            }
            case 28: {
                ComposerApi composer = (ComposerApi) obj;
                int changed = ((Number) obj2).intValue();
                // Runs the same gate as every other case, split into changedBit and shouldCompose.
                // For example, changed 6 gives bit 0, and because 6 & 3 is 2, shouldCompose stays
                // false and composer.U() runs.
                int changedBit = changed & 1;
                if ((changed & 3) != 2) {
                    shouldCompose = true;
                }
                if (composer.R(changedBit, shouldCompose)) {
                    // Draws R.string.pref_theme_dark, the highest numbered text case.
                    TextViews.text(pi1.Q(R.string.pref_theme_dark, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.U();
                }
                return unit;
            }
            default: {
                ComposerApi composer = (ComposerApi) obj;
                int changed = ((Number) obj2).intValue();
                if (composer.R(changed & 1, (changed & 3) != 2)) {
                    // Built once and kept in sy1.R like the other cached vectors. This
                    // Outlined.DarkMode vector has two path groups.
                    ImageVector icon = sy1.R;
                    if (icon == null) {
                        ImageVector.Builder builder = new ImageVector.Builder("Outlined.DarkMode",
                                24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        SolidBrush fill = new SolidBrush(Color.Black);
                        PathBuilder path = new PathBuilder(1);
                        path.k(9.37f, 5.51f);
                        path.e(9.19f, 6.15f, 9.1f, 6.82f, 9.1f, 7.5f);
                        path.f(0.0f, 4.08f, 3.32f, 7.4f, 7.4f, 7.4f);
                        path.f(0.68f, 0.0f, 1.35f, -0.09f, 1.99f, -0.27f);
                        path.e(17.45f, 17.19f, 14.93f, 19.0f, 12.0f, 19.0f);
                        path.f(-3.86f, 0.0f, -7.0f, -3.14f, -7.0f, -7.0f);
                        path.e(5.0f, 9.07f, 6.81f, 6.55f, 9.37f, 5.51f);
                        path.d();
                        path.k(12.0f, 3.0f);
                        path.f(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f);
                        path.n(4.03f, 9.0f, 9.0f, 9.0f);
                        path.n(9.0f, -4.03f, 9.0f, -9.0f);
                        path.f(0.0f, -0.46f, -0.04f, -0.92f, -0.1f, -1.36f);
                        path.f(-0.98f, 1.37f, -2.58f, 2.26f, -4.4f, 2.26f);
                        path.f(-2.98f, 0.0f, -5.4f, -2.42f, -5.4f, -5.4f);
                        path.f(0.0f, -1.81f, 0.89f, -3.42f, 2.26f, -4.4f);
                        path.e(12.92f, 3.04f, 12.46f, 3.0f, 12.0f, 3.0f);
                        path.i(12.0f, 3.0f);
                        path.d();
                        ImageVector.Builder.addPath(builder, path.a, fill);
                        icon = builder.b();
                        sy1.R = icon;
                    }
                    // Passes a null description with flag 48, matching case 1's bolt icon call
                    // rather than the described icons that pass 0.
                    IconViews.icon(icon, null, null, 0L, composer, 48, 12);
                } else {
                    composer.U();
                }
                return unit;
            }
        }
    }
}
