/*
 * Reports a float progress read from a target whose type depends on kind. Kind 0 reads so4.j, and
 * any other value reads ae5.o.
 */
package unnamed;

public final class ProgressFractionProvider implements ul1 {
    public final int kind;
    public final Object target;

    public ProgressFractionProvider(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final float getProgress() {
        // 0.0f is returned whenever the holder or the value from holder.a() is null. Otherwise
        // measured.c.g() is returned unchanged.
        float f = 0.0f;
        switch(this.kind) {
            case 0: {
                ja5 holder = ((so4)this.target).j;
                if(holder != null) {
                    ka5 measured = holder.a();
                    if(measured != null) {
                        f = measured.c.g();
                    }
                }
                return f;
            }
            default: {
                ja5 holder = ((ae5)this.target).o;
                if(holder != null) {
                    ka5 measured = holder.a();
                    if(measured != null) {
                        f = measured.c.g();
                    }
                }
                return f;
            }
        }
    }
}
