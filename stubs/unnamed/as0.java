package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** Stands in for kotlinx.coroutines' CoroutineScope under its minified name. */
public interface as0 extends CoroutineScope {}
