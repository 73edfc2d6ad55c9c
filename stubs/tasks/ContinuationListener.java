// Stand-in for Play services' continueWithTask listener (library role): when the first task completes, runs
// the continuation on the executor and completes the result with the task the continuation answers.
package tasks;

import java.util.concurrent.Executor;

import callbacks.CallbackAdapter;

public final class ContinuationListener implements OnCompleteListener {
    private final Executor executor;
    private final CallbackAdapter continuation;
    private final TaskImpl result;

    public ContinuationListener(Executor executor, CallbackAdapter continuation, TaskImpl result) {
        this.executor = executor;
        this.continuation = continuation;
        this.result = result;
    }

    @Override
    public void onTaskComplete(Task task) {
        executor.execute(() -> {
            Task next;
            try {
                next = continuation.then(task);
            } catch (RuntimeException e) {
                result.setException(e);
                return;
            }
            if (next == null) {
                result.setException(new NullPointerException("Continuation returned null"));
                return;
            }
            next.addOnCompleteListener(done -> {
                if (done.isSuccessful()) {
                    result.setResult(done.getResult());
                } else {
                    result.setException(done.getException());
                }
            });
        });
    }
}
