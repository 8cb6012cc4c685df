package listener;

/**
 * Told when the PDF view fails to load its document.
 */
public interface PdfPageListener {
    void onError(Throwable error);
}
