// Stand-in for the PDF viewer's page fit policy; the stand-in viewer draws nothing, so it is only
// accepted.
package com.github.barteksc.pdfviewer.util;

public enum FitPolicy {
    BOTH
}
