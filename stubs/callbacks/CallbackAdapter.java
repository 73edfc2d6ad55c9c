// Stand-in for Play services' small task callbacks (library role), one role a kind: kind 25 continues an
// app set ID task; the other kinds complete the owner task source with a delivered value or failure status.
package callbacks;

import api.Status;
import api.StatusException;

import network.ObjectWrapper;

import tasks.Task;
import tasks.TaskSource;

public final class CallbackAdapter {
    public final int kind;
    public final Object owner;

    public CallbackAdapter(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    // Kind 25: a finished app set ID task goes through the owner's recovery rule (retry or replace).
    public Task then(Task task) {
        return new ObjectWrapper(kind, owner).recoverAppSetId(task);
    }

    public void onResult(Object value) {
        ((TaskSource) owner).task.setResult(value);
    }

    public void onFailure(int status) {
        ((TaskSource) owner).task.setException(new StatusException(new Status(status)));
    }
}
