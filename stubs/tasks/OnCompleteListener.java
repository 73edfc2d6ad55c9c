// Stand-in for Play services' OnCompleteListener (library role).
package tasks;

public interface OnCompleteListener {
    void onTaskComplete(Task task);
}
