package app.ipc;

/**
 * The remote service as its proxy offers it.
 */
public interface ServiceInterface {
}
