/*
 * Shows a PDF under a three-level breadcrumb. The three breadcrumb strings and the url are read
 * from the starting Intent's extras, and the strings are written into the bound labels. The url
 * and the PDFView are then handed to PdfService.getPdf for loading. A nested listener class only
 * prints load, page-change and page-error callbacks to standard output.
 */
package es.fentalio.alterego.controller;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;

import es.fentalio.alterego.R;
import es.fentalio.alterego.controller.widget.HeaderController;
import es.fentalio.alterego.service.PdfService;

public class PdfActivity extends Activity {

    HeaderController headerController;

    String firstString;
    String secondString;
    String thirdString;
    String url;

    @BindView(R.id.pdf_first_textview)
    TextView firstTextView;
    @BindView(R.id.pdf_second_textview)
    TextView secondTextView;
    @BindView(R.id.pdf_third_textview)
    TextView thirdTextView;
    @BindView(R.id.pdf_pdfview)
    PDFView pdfView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf);
        ButterKnife.bind(this);
        configureViews();
    }

    /* Configuration */

    private void configureViews(){

        // Each extra is cast to String, and a key the caller did not put yields null.
        firstString = (String) getIntent().getSerializableExtra("firstString");
        secondString = (String) getIntent().getSerializableExtra("secondString");
        thirdString = (String) getIntent().getSerializableExtra("thirdString");
        url = (String) getIntent().getSerializableExtra("url");


        // The header gets no pager and no drawer on this screen.
        headerController = new HeaderController(this, null, null);

        firstTextView.setText(firstString);
        // The "> " prefix marks each deeper breadcrumb level. The third label gets the prefix only
        // when its text is non-empty, so an empty thirdString leaves that label blank.
        secondTextView.setText("> "+secondString);
        thirdTextView.setText(thirdString.isEmpty() ? "" : "> "+thirdString);
        // Loading is delegated, and this activity keeps no reference to the result.
        PdfService.getPdf(this, pdfView, url);
    }

    /**
     * Each callback only logs. For example, a 12-page file prints "carga completada 12".
     */
    static public class PdfController implements OnPageChangeListener, OnLoadCompleteListener, OnPageErrorListener {

        @Override
        public void loadComplete(int nbPages) {
            System.out.println("carga completada "+nbPages);
        }

        @Override
        public void onPageChanged(int page, int pageCount) {
            System.out.println("pagina cambiada "+page+" "+pageCount);
        }

        @Override
        public void onPageError(int page, Throwable t) {
            System.out.println("pagina error "+page+" "+t.getMessage());
        }
    }
}
