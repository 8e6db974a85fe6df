/*
 * Continuation for owner.b. invokeSuspend stores the result, sets the top bit of resultState while
 * keeping its other bits, and then calls owner.b again with itself.
 */
package unnamed;

public final class ResultContinuation2 extends ContinuationBase {
    public f94 callback;
    public Object pendingResult;
    public final cr owner;
    public int resultState;

    public ResultContinuation2(cr owner, pq0 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.pendingResult = result;
        this.resultState |= 0x80000000;
        return this.owner.b(null, this);
    }
}
