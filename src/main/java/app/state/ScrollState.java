package app.state;

/** A value that a listener sets and another reads later (the rating chosen in a dialog). */
public final class ScrollState {
    public float value;
}
