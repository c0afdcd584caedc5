package unnamed;

/**
 * Wraps a runner, session and environment so the task can be started later through the
 * TaskCallable interface.
 */
public final class TaskInvoker implements TaskFactory.TaskCallable {
    public final TaskRunner factory;
    public final Session session;
    public final Environment environment;

    public TaskInvoker(TaskRunner taskRunner, Session session, Environment environment) {
        this.factory = taskRunner;
        this.session = session;
        this.environment = environment;
    }

    public static TaskFactory.TaskCallable create(TaskRunner taskRunner, Session session, Environment environment) {
        return new TaskInvoker(taskRunner, session, environment);
    }

    @Override
    public Object execute() {
        // Each call runs the task again with the same three values captured at construction.
        return TaskRunner.run(this.factory, this.session, this.environment);
    }
}
