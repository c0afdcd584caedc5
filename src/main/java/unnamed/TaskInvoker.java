package unnamed;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

/**
 * Wraps a runner, session and environment so the task can be started later through the
 * TaskCallable interface.
 */
public final class TaskInvoker implements SynchronizationGuard.CriticalSection {
    public final TaskRunner factory;
    public final TransportContext session;
    public final EventInternal environment;

    public TaskInvoker(TaskRunner taskRunner, TransportContext session, EventInternal environment) {
        this.factory = taskRunner;
        this.session = session;
        this.environment = environment;
    }

    public static SynchronizationGuard.CriticalSection create(TaskRunner taskRunner, TransportContext session, EventInternal environment) {
        return new TaskInvoker(taskRunner, session, environment);
    }

    @Override
    public Object execute() {
        // Each call runs the task again with the same three values captured at construction.
        return TaskRunner.run(this.factory, this.session, this.environment);
    }
}
