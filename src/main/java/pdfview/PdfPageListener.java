package pdfview;

/**
 * Told when the PDF view has loaded its document.
 */
public interface PdfPageListener {
    void onLoaded();
}
