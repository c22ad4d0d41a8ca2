// Stand-in for the PDF viewer's error listener: told the page that could not be shown and why.
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {

    void onPageError(int page, Throwable t);
}
