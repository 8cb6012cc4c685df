/*
 * Stand-in for android-pdf-viewer's PDFView (not served; a PDF renderer is not rebuilt here). It
 * draws no pages: load() reads the document, checks that it is a PDF, counts its page objects and
 * tells the render listener on the main thread; a document that can't be read is only logged.
 */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnRenderListener;
import com.github.barteksc.pdfviewer.source.DocumentSource;
import com.github.barteksc.pdfviewer.source.UriDocumentSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The page count handed to the render listener comes from matching page dictionaries in the raw
 * bytes, not from a PDF engine as in the library, so page objects kept inside compressed object
 * streams are not counted.
 */
public class PDFView extends RelativeLayout {
    private static final Pattern PAGE_OBJECT = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromFile(File file) {
        return new Configurator(new UriDocumentSource(Uri.fromFile(file)));
    }

    public Configurator fromSource(DocumentSource docSource) {
        return new Configurator(docSource);
    }

    private static int countPages(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read; (read = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, read);
        }
        String text = new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("Not a PDF document");
        }
        int pages = 0;
        for (Matcher matcher = PAGE_OBJECT.matcher(text); matcher.find(); ) {
            pages++;
        }
        return pages;
    }

    public class Configurator {
        private final DocumentSource documentSource;
        private OnRenderListener onRenderListener;
        private boolean annotationRendering;

        private Configurator(DocumentSource documentSource) {
            this.documentSource = documentSource;
        }

        public Configurator onRender(OnRenderListener onRenderListener) {
            this.onRenderListener = onRenderListener;
            return this;
        }

        /**
         * The flag is stored but never read, so nothing changes, unlike the library, where
         * enabling it draws the document's annotations.
         */
        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            this.annotationRendering = annotationRendering;
            return this;
        }

        public void load() {
            final int pages;
            try (InputStream in = documentSource.open(getContext())) {
                pages = countPages(in);
            } catch (IOException e) {
                Log.e("PDFView", "load pdf error", e);
                return;
            }
            final OnRenderListener listener = onRenderListener;
            if (listener != null) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onInitiallyRendered(pages));
            }
        }
    }
}
