package app.callback;

/** Something to run later, with the data it was made with; invoke gives its result, null when it has none. */
public interface Action {
    default Object invoke() {
        return null;
    }
}
