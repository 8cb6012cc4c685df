/*
 * Stand-in for android-pdf-viewer's DocumentSource (not served). The real one opens the document
 * for the native PDF engine; this one hands the PDFView stand-in the document's bytes.
 */
package com.github.barteksc.pdfviewer.source;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public interface DocumentSource {
    InputStream open(Context context) throws IOException;
}
