/*
 * Stand-in for android-pdf-viewer's UriDocumentSource (not served): a document read through the
 * content resolver, which also serves file:// URIs.
 */
package com.github.barteksc.pdfviewer.source;

import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class UriDocumentSource implements DocumentSource {
    private final Uri uri;

    public UriDocumentSource(Uri uri) {
        this.uri = uri;
    }

    @Override
    public InputStream open(Context context) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return in;
    }
}
