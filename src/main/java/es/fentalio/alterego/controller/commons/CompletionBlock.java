package es.fentalio.alterego.controller.commons;

/**
 * Callback for asynchronous work; object is the result, or null on failure.
 */
public interface CompletionBlock {
    void onCompleted(Object object);
}
