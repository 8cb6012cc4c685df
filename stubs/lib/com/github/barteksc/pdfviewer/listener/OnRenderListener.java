/*
 * Stand-in for android-pdf-viewer's OnRenderListener (not served): told once the document is
 * first shown, with its page count.
 */
package com.github.barteksc.pdfviewer.listener;

public interface OnRenderListener {
    void onInitiallyRendered(int nbPages);
}
