/*
 * Callable reference with a fixed arity whose equality, hashing and text come from its name,
 * signature, receiver and owner. The reflected field is filled lazily with this object itself. As
 * a result, the toString delegation and the FunctionMarker branch of equals both end up working
 * against this instance.
 */
package unnamed;

public class FunctionReferenceImpl extends CallableReferenceBase implements FunctionWithArity, ReflectedCallable, FunctionMarker {
    public final int arity;

    public FunctionReferenceImpl(int arity, Object receiver, Class owner, String name, String signature, int flags,
                                 int unusedFlags) {
        // Only the lowest bit of flags reaches the superclass, as a boolean.
        super(receiver, owner, name, signature, (flags & 1) == 1);
        this.arity = arity;
    }

    @Override
    public final ReflectedCallable computeReflected() {
        ReflectionSupport.INSTANCE.getClass();
        return this;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final boolean equals(Object obj) {
        ReflectedCallable target;
        if (obj != this) {
            if (obj instanceof FunctionReferenceImpl) {
                CallableReferenceBase other = (FunctionReferenceImpl) obj;
                // Two instances of this class are equal when name, signature, receiver and owner
                // all match; arity is not compared.
                return this.name.equals(other.name) && this.signature.equals(other.signature) && ObjectUtils.equal(this.receiver, other.receiver)
                    && ObjectUtils.equal(this.getOwner(), other.getOwner());
            }
            // For other FunctionMarker objects, the comparison is handed to obj.equals with this
            // reference, so the answer depends on that other class.
            if (obj instanceof FunctionMarker) {
                target = this.reflected;
                if (target == null) {
                    computeReflected();
                    target = this;
                    this.reflected = this;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
        return obj.equals(target);
    }

    @Override
    public final int hashCode() {
        // The owner's hash times 31 (0 when there is no owner) is mixed with the name, and then
        // the signature hash is added. The receiver does not enter the hash, which still agrees
        // with equals because equal instances share every field that is hashed.
        int hashCode = getOwner() == null ? 0 : getOwner().hashCode() * 31;
        return CommonUtils.hashWith(hashCode, 31, this.name) + this.signature.hashCode();
    }

    @Override
    public final String toString() {
        ReflectedCallable target = this.reflected;
        if (target == null) {
            computeReflected();
            target = this;
            this.reflected = this;
        }
        if (target != this) {
            return target.toString();
        }
        String name = this.name;
        // Constructor references, named "<init>", get a fixed text; any other name reads "function
        // <name>" followed by the same note.
        if ("<init>".equals(name)) {
            return "constructor (Kotlin reflection is not available)";
        }
        return StringUtils.concat("function ", name, " (Kotlin reflection is not available)");
    }

    public FunctionReferenceImpl(int arity, Class owner, String name, String signature, int flags) {
        // Convenience constructor for references without a bound receiver, using
        // NoReceiver.INSTANCE.
        this(arity, NoReceiver.INSTANCE, owner, name, signature, flags, 0);
    }
}
