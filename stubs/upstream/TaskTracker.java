// Stand-in for Play services' task tracking in an API manager (library role): the completion sources still pending.
package upstream;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class TaskTracker {
    public final Set pending = Collections.synchronizedSet(new HashSet());
}
