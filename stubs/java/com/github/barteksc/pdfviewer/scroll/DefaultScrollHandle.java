// Stand-in for the PDF viewer's default scroll handle: accepted by the configurator, never shown.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;

public class DefaultScrollHandle implements ScrollHandle {

    public DefaultScrollHandle(Context context) {
    }
}
