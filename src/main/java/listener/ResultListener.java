package listener;

/**
 * Told the result of a request, such as the list of stored downloads.
 */
public interface ResultListener {
    void onResult(Object result);
}
