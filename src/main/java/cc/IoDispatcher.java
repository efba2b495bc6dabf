/*
 * Provides a coroutine dispatcher that forwards every block, with its context, to the shared
 * Dispatchers.IO scheduler, so work sent through INSTANCE runs on that pool.
 */
package cc;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class IoDispatcher extends CoroutineDispatcher {
    /**
     * Single shared instance; the class holds no state of its own.
     */
    public static final IoDispatcher INSTANCE = new IoDispatcher();

    // Hands the task to the shared scheduler
    @Override
    public final void dispatch(CoroutineContext context, Runnable block) {
        Dispatchers.getIO().dispatch(context, block);
    }
}
