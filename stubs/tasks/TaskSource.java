// Stand-in for Play services' TaskCompletionSource (library role): the side that completes its task.
package tasks;

public final class TaskSource implements Listener {
    public final TaskImpl task = new TaskImpl();
}
