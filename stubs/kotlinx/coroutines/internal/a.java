// Stand-in for kotlinx.coroutines' safeIsDispatchNeeded / safeDispatch: ask and dispatch on the real dispatcher.
package kotlinx.coroutines.internal;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class a {
    public static boolean j(CoroutineDispatcher dispatcher, g queue) {
        return dispatcher.isDispatchNeeded(EmptyCoroutineContext.INSTANCE);
    }

    public static void i(CoroutineDispatcher dispatcher, g queue, Runnable task) {
        dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, task);
    }
}
