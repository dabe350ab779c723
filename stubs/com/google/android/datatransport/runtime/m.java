// Stand-in for datatransport's ExecutionModule: provides a single-thread executor.
package com.google.android.datatransport.runtime;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import javax.inject.Provider;

public final class m implements Provider<Executor> {
    public static final m a = new m();

    @Override
    public Executor get() {
        // A plain executor here; datatransport wraps it in SafeLoggingExecutor.
        return Executors.newSingleThreadExecutor();
    }
}
