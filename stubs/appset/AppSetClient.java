// Stand-in for Play services' local app set ID client (library role): one app-scoped ID, made on first request.
package appset;

import java.util.UUID;

import results.Result;

import tasks.Task;
import tasks.TaskImpl;

public class AppSetClient {
    private String id;

    public synchronized Task requestAppSetId() {
        if (id == null) {
            id = UUID.randomUUID().toString();
        }
        TaskImpl task = new TaskImpl();
        task.setResult(new Result(id, 1));
        return task;
    }
}
