package app.tasks;

/** Stand-in for play-services-tasks' Task (in the build) as TaskCallback's argument, under the name CallbackAdapter uses. */
public interface TaskResult {
}
