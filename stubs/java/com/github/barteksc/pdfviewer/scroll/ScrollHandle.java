// Stand-in for the PDF viewer's scroll handle type; the stand-in viewer draws nothing, so it has
// no members.
package com.github.barteksc.pdfviewer.scroll;

public interface ScrollHandle {
}
