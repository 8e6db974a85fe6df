/*
 * Consumer that forwards each value to first and then to second, ignores both results and returns
 * the unit value. Every branch value behaves the same way, and if first throws, second is not
 * called.
 */
package unnamed;

public final class PairedInvoker implements ValueConsumer {

    public final ValueConsumer first;
    public final ValueConsumer second;
    public final int branch;

    public PairedInvoker(ValueConsumer first, ValueConsumer second, int branch) {
        this.branch = branch;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object accept(Object value) {
        switch (this.branch) {
            default:
                this.first.accept(value);
                this.second.accept(value);
                return UnitValue.INSTANCE;
            case 0:
                this.first.accept(value);
                this.second.accept(value);
                return UnitValue.INSTANCE;
        }
    }
}
