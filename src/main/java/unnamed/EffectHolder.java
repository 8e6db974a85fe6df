/*
 * Holds an observable running flag that starts false, an observable active flag that starts true,
 * an effect vector and a timestamp. Each runEffects call that composer.R admits reads both flags;
 * while either is true, it passes an xc effect built over this holder and a nullable state to
 * sy1.f.
 */
package unnamed;

public final class EffectHolder {
    public final MutableVector pendingEffects = new MutableVector(new v52[16]);
    public final MutableValueState isRunning = ComposeUtils.createMutableState(Boolean.FALSE);
    public long lastTimestamp = Long.MIN_VALUE;
    public final MutableValueState isActive = ComposeUtils.createMutableState(Boolean.TRUE);

    public final void runEffects(int changed, ComposerApi composer) {
        int flags;
        boolean active;
        composer.c0(-318043801);
        // flags becomes 4 when composer.h(this) is true and 2 otherwise, and changed is then ORed
        // in. With changed 0 that gives 4 or 2, and R's second argument is false only for 2, whose
        // low two bits equal 2.
        if (composer.h(this)) {
            flags = 4;
        } else {
            flags = 2;
        }
        flags |= changed;
        if (composer.R(flags & 1, (flags & 3) != 2)) {
            Object remembered = composer.M();
            GenericPolicy empty = im0.a;
            // im0.a marks an empty slot, and only then is a new state holding null created and
            // handed to k0.
            if (remembered == empty) {
                remembered = ComposeUtils.createMutableState(null);
                composer.k0(remembered);
            }
            MutableBoolState state = (MutableBoolState) remembered;
            if (((Boolean) this.isActive.getValue()).booleanValue()
                    || ((Boolean) this.isRunning.getValue()).booleanValue()) {
                active = true;
            } else {
                active = false;
            }
            if (active) {
                composer.a0(-144841960);
                boolean thisChanged = composer.h(this);
                Object effect = composer.M();
                // The xc effect is rebuilt when h(this) is true or when no effect was found.
                if (thisChanged || effect == empty) {
                    effect = new xc(state, this, null, 10);
                    composer.k0(effect);
                }
                sy1.f((ComposeFunction2) effect, composer, this);
                composer.q(false);
            } else {
                composer.a0(-143455237);
                composer.q(false);
            }
        } else {
            composer.U();
        }
        RestartScope scope = composer.s();
        if (scope != null) {
            scope.d = new f6(changed, 12, this);
        }
    }
}
