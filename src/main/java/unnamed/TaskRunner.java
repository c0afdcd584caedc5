package unnamed;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

/**
 * Stores an event and asks for an upload of its context; TaskInvoker runs it as a critical section.
 */
public final class TaskRunner {
    public final EventStore eventStore;
    public final WorkScheduler workScheduler;

    public TaskRunner(EventStore eventStore, WorkScheduler workScheduler) {
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
    }

    /** Persists the event, schedules the first upload attempt for its context and returns null. */
    public static Object run(TaskRunner runner, TransportContext context, EventInternal event) {
        runner.eventStore.persist(context, event);
        runner.workScheduler.schedule(context, 1);
        return null;
    }
}
