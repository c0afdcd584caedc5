/*
 * Defers TaskRunner.run until the synchronization guard executes this critical section, then
 * returns whatever that call returns.
 */
package unnamed;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * Wraps a runner, transport context and event so the task can be started later as a
 * SynchronizationGuard.CriticalSection.
 */
public final class TaskInvoker implements SynchronizationGuard.CriticalSection {
    public final TaskRunner runner;
    public final TransportContext transportContext;
    public final EventInternal event;

    public TaskInvoker(TaskRunner runner, TransportContext transportContext, EventInternal event) {
        this.runner = runner;
        this.transportContext = transportContext;
        this.event = event;
    }

    /**
     * Returns the interface type, so callers hand it straight to the guard without depending on
     * this class.
     */
    public static SynchronizationGuard.CriticalSection create(TaskRunner runner, TransportContext transportContext, EventInternal event) {
        return new TaskInvoker(runner, transportContext, event);
    }

    @Override
    public Object execute() {
        // The runner is passed explicitly to the static TaskRunner.run together with the captured
        // context and event.
        return TaskRunner.run(this.runner, this.transportContext, this.event);
    }
}
