// Stand-in for the PDF viewer widget: it draws nothing. Configurator.load reads the whole stream,
// counts the document's page objects and reports them to the listeners, or reports a page error
// when the bytes are not a PDF or hold no page.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {

    // "/Type /Page" with any whitespace between the two names, ended by whitespace, a delimiter or
    // the end, so "/Type /Pages" does not match.
    private static final Pattern PAGE_OBJECT =
            Pattern.compile("/Type[\\s\\x00]*/Page(?![^\\s\\x00/<>\\[\\]()\\{\\}%])");

    private int pageCount;
    private int currentPage;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromStream(InputStream stream) {
        return new Configurator(stream);
    }

    /**
     * The page count of the last document loaded; 0 before a load and after a failed one.
     */
    public int getPageCount() {
        return pageCount;
    }

    /**
     * The current page, from 0; 0 before a load and after a failed one.
     */
    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * Collects the settings for one document; load reads it. Settings about drawing are accepted
     * and ignored.
     */
    public class Configurator {

        private final InputStream stream;
        private int defaultPage;
        private OnLoadCompleteListener onLoadCompleteListener;
        private OnPageChangeListener onPageChangeListener;
        private OnPageErrorListener onPageErrorListener;

        private Configurator(InputStream stream) {
            this.stream = stream;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator onPageChange(OnPageChangeListener listener) {
            onPageChangeListener = listener;
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoadCompleteListener = listener;
            return this;
        }

        public Configurator scrollHandle(ScrollHandle scrollHandle) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        public Configurator onPageError(OnPageErrorListener listener) {
            onPageErrorListener = listener;
            return this;
        }

        public Configurator pageFitPolicy(FitPolicy policy) {
            return this;
        }

        /**
         * Runs on the calling thread and closes the stream. On success the current page is the
         * default page kept within 0 to count - 1; loadComplete comes first, then onPageChanged.
         */
        public void load() {
            pageCount = 0;
            currentPage = 0;

            int count;
            try {
                count = countPages(readAll(stream));
            } catch (IOException e) {
                if (onPageErrorListener != null) {
                    onPageErrorListener.onPageError(defaultPage, e);
                }
                return;
            }

            pageCount = count;
            currentPage = Math.max(0, Math.min(defaultPage, count - 1));

            if (onLoadCompleteListener != null) {
                onLoadCompleteListener.loadComplete(pageCount);
            }
            if (onPageChangeListener != null) {
                onPageChangeListener.onPageChanged(currentPage, pageCount);
            }
        }
    }

    private static byte[] readAll(InputStream stream) throws IOException {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = stream.read(buffer)) != -1) {
                bos.write(buffer, 0, n);
            }
            return bos.toByteArray();
        } finally {
            stream.close();
        }
    }

    // Throws when the bytes lack the "%PDF-" header or hold no page object. Pages inside
    // compressed object streams are not seen.
    private static int countPages(byte[] bytes) throws IOException {
        // ISO-8859-1 maps each byte to one char, so binary data cannot break the decoding.
        String text = new String(bytes, Charset.forName("ISO-8859-1"));
        if (!text.startsWith("%PDF-")) {
            throw new IOException("Not a PDF: no %PDF- header");
        }

        int count = 0;
        Matcher matcher = PAGE_OBJECT.matcher(text);
        while (matcher.find()) {
            count++;
        }
        if (count == 0) {
            throw new IOException("The PDF holds no page");
        }
        return count;
    }
}
