/*
 * Continuation that stores the value it is resumed with and then re-enters its owner's runStep. It
 * passes itself, so the owner can read and update the saved fields.
 */
package unnamed;

public final class ResultContinuation extends ContinuationBase {

    public final SuspendingSource owner;
    public int resumeFlags;
    public SavedState continuation;
    public int labelState;
    public int ownerIndex;
    public SuspendingSource stateMachine;
    public Object lastResult;

    public ResultContinuation(SuspendingSource owner, ContinuationBase completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.lastResult = result;
        // Sets the top bit of resumeFlags before re-entry; the bit is only ORed in, so it stays
        // set on later resumes.
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.owner.runStep(this);
    }
}
