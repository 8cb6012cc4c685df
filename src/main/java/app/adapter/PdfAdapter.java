package app.adapter;

public class PdfAdapter {

    /**
     * The host of the downloaded PDF list.
     */
    public interface Listener {
    }
}
