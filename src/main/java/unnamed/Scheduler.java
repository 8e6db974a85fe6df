/*
 * Two scheduling entry points, each taking a delay before its task.
 */
package unnamed;

public interface Scheduler {
    void dispatchDeferred(long delay, ResumeTarget task);

    TaskHandle scheduleTask(long delay, Runnable command,TaskContext options);
}
