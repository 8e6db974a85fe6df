/*
 * Builds a fixed pool of four threads from PoolThreadFactory on construction; result is a public
 * slot that nothing here assigns.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder extends BaseDispatcher {

    public final ExecutorService executor;

    public Object result;

    public ExecutorHolder()
    {
        ExecutorService executor = Executors.newFixedThreadPool(4, new PoolThreadFactory());
        this.executor = executor;
    }

}
