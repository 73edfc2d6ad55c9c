// Stand-in for Play services' AppSetIdClient (library role): a client that loads the app set ID as a task.
package sources;

import tasks.TaskImpl;

public interface AsyncSource {
    TaskImpl load();
}
