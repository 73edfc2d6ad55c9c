// Stand-in for Play Core's request runnables (library role): one registers a request on the connection and runs it,
// the other asks the update service for a package's update info.
package binding;

import app.ui.ComponentWrapper;

import com.google.android.play.core.appupdate.AppUpdateService;

import inject.TaskHolder;

import tasks.TaskSource;

public final class UpdateRunnable implements Runnable {
    private final TaskHolder connection;
    private final AppUpdateService service;
    private final TaskSource source;
    private final String packageName;
    private final UpdateRunnable request;

    public UpdateRunnable(TaskHolder connection, TaskSource source, TaskSource pending, UpdateRunnable request) {
        this(connection, null, pending, null, request);
    }

    public UpdateRunnable(AppUpdateService service, TaskSource source, String packageName, TaskSource target) {
        this(null, service, target, packageName, null);
    }

    private UpdateRunnable(TaskHolder connection, AppUpdateService service, TaskSource source, String packageName, UpdateRunnable request) {
        this.connection = connection;
        this.service = service;
        this.source = source;
        this.packageName = packageName;
        this.request = request;
    }

    @Override
    public void run() {
        if (connection == null) {
            service.requestUpdateInfo(packageName, source);
            return;
        }
        synchronized (connection.lock) {
            connection.listeners.add(source);
        }
        source.task.addOnCompleteListener(new ComponentWrapper(connection, 1, source));
        request.run();
    }
}
