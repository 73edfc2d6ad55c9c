// Stand-in for Play services' OnSuccessListener (library role).
package tasks;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
