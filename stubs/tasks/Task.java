// Stand-in for Play services' Task (library role): the result of work that completes later.
package tasks;

import java.util.concurrent.Executor;

public abstract class Task {
    public abstract boolean isSuccessful();

    public abstract Object getResult();

    public abstract Exception getException();

    // Runs the listener once the task is complete, at once when it already is.
    public abstract void addOnCompleteListener(OnCompleteListener listener);

    public abstract Task addOnSuccessListener(Executor executor, OnSuccessListener listener);
}
