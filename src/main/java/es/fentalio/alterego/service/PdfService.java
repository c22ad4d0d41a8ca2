/*
 * Downloads a PDF from a URL into memory on a background thread, then renders it in the given
 * PDFView on the main thread, with a progress dialog shown in between. The whole file is buffered
 * before display, so the viewer gets a complete stream and the network stream is closed before
 * rendering starts. A PdfActivity.PdfController instance receives the viewer's page-change, load
 * and page-error callbacks.
 */
package es.fentalio.alterego.service;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import es.fentalio.alterego.controller.PdfActivity;
import es.fentalio.alterego.service.tool.ProgressBarTool;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class PdfService {

    public static void getPdf(final Activity activity, final PDFView pdfView, final String urlPdf) {
        final Dialog dialog = ProgressBarTool.create(activity);
        dialog.show();

        new AsyncTask<Void, Void, ByteArrayInputStream>() {
            @Override
            protected ByteArrayInputStream doInBackground(Void... params) {
                InputStream inputStream = null;

                try {
                    // Any IOException while opening or reading the URL ends in a null result, and
                    // nothing is rendered.
                    inputStream = new URL(urlPdf).openStream();

                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    // Copies the stream in chunks of up to 4096 bytes until read returns -1. A
                    // 10000-byte file can take three reads of 4096, 4096 and 1808 bytes, though
                    // any read may return fewer.
                    byte[] byteArray = new byte[4096];

                    int n;
                    while ( (n = inputStream.read(byteArray)) > 0 ) {
                        bos.write(byteArray, 0, n);
                    }

                    byte[] pdfByteArray = bos.toByteArray();
                    return new ByteArrayInputStream(pdfByteArray);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                return null;
            }

            @Override
            protected void onPostExecute(ByteArrayInputStream byteArrayInputStream) {
                // The dialog closes whether or not the download succeeded.
                dialog.dismiss();

                if(byteArrayInputStream != null) {
                    PdfActivity.PdfController controller = new PdfActivity.PdfController();

                    // Starts on the first page, and FitPolicy.BOTH fits each page within both the
                    // width and the height of the view.
                    pdfView
                            .fromStream(byteArrayInputStream)
                            .defaultPage(0)
                            .onPageChange(controller)
                            .enableAnnotationRendering(true)
                            .onLoad(controller)
                            .scrollHandle(new DefaultScrollHandle(activity))
                            .spacing(10) // in dp
                            .onPageError(controller)
                            .pageFitPolicy(FitPolicy.BOTH)
                            .load();
                }
            }
        }.execute();
    }

}
