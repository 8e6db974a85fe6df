package unnamed;

import kotlinx.coroutines.DisposableHandle;

/** Stands in for kotlinx.coroutines.DisposableHandle, the handle of scheduled work. */
public interface TaskHandle extends DisposableHandle {}
