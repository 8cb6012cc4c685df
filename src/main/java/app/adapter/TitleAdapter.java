package app.adapter;

public class TitleAdapter {

    /**
     * The host of the downloaded title list.
     */
    public interface Listener {
    }
}
