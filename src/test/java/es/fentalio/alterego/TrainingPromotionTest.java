/*
 * Checks the training, promotion and profile screens, reached from the main screen or the side
 * menu. openPage logs in, waits for the session's user and opens a side-menu entry, and crumbs
 * reads a screen's three breadcrumb views as text. The training test opens a training's PDF and
 * then its video from the same list row. The promotion test captures console output while its PDF
 * loads, and the profile test reads the logged-in user's details.
 */
package es.fentalio.alterego;

import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;

import es.fentalio.alterego.controller.PdfActivity;
import es.fentalio.alterego.controller.TrainingActivity;
import es.fentalio.alterego.controller.VideoActivity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TrainingPromotionTest extends AppTest {

    private void openPage(int sideMenuButton) {
        login(USER, PASSWORD);
        // Side-menu pages depend on the session user, so the menu is opened only once the user is
        // set.
        app.until("the user", () -> Session.getInstance().user != null);
        app.click(R.id.header_menu_imageview);
        app.click(sideMenuButton);
    }

    private List<String> crumbs(int first, int second, int third) {
        return Arrays.asList(((TextView) app.find(first)).getText().toString(),
                ((TextView) app.find(second)).getText().toString(), ((TextView) app.find(third)).getText().toString());
    }

    @Test
    public void aTrainingFamilyListsItsTrainingsWhosePdfAndVideoOpen() {
        openPage(R.id.sidemenu_training_button);
        app.click(app.waitForText("Técnicas de venta"));
        app.waitFor(TrainingActivity.class);
        // The row view is kept so its PDF and video buttons can be clicked again after returning
        // from the PDF.
        View row = (View) app.waitForText("Cierre de ventas").getParent();
        assertTrue(app.texts().containsAll(Arrays.asList("> Técnicas de venta", "Atención al cliente")));

        app.click(row.findViewById(R.id.trainingrow_pdf_button));
        app.waitFor(PdfActivity.class);
        assertEquals(Arrays.asList("FORMACIÓN", "> Técnicas de venta", "> Cierre de ventas"),
                crumbs(R.id.pdf_first_textview, R.id.pdf_second_textview, R.id.pdf_third_textview));
        PDFView pdf = (PDFView) app.find(R.id.pdf_pdfview);
        // The page count is only known after the document loads, so the test waits for both pages.
        app.until("the PDF", () -> pdf.getPageCount() == 2);
        // Back returns to the training list, where the kept row is reused.
        app.current().onBackPressed();
        app.waitFor(TrainingActivity.class);

        app.click(row.findViewById(R.id.trainingrow_video_button));
        VideoActivity video = app.waitFor(VideoActivity.class);
        assertEquals(Arrays.asList("FORMACIÓN", "> Técnicas de venta", "> Cierre de ventas"),
                crumbs(R.id.video_first_textview, R.id.video_second_textview, R.id.video_third_textview));
        WebView webView = (WebView) app.find(R.id.video_webview);
        // The page has finished (AppDriver), so the progress dialog is closed and the tap is posted.
        assertTrue(shadowOf(webView).getLastLoadedUrl().endsWith("/files/video-7.html"));
        assertTrue(shadowOf(ShadowDialog.getLatestDialog()).hasBeenDismissed());
        List<Integer> touches = new ArrayList<>();
        // The listener records actions from this point on, and five settling steps must deliver
        // exactly one down event followed by one up event to the web view.
        webView.setOnTouchListener((v, event) -> touches.add(event.getAction()));
        app.settle(5);
        assertEquals(Arrays.asList(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP), touches);
    }

    @Test
    public void aPromotionOpensItsPdfWhosePagesReachTheListeners() {
        login(USER, PASSWORD);
        app.click(R.id.main_promotions_imageview);
        View promotion = app.waitForText("Promoción de primavera");
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output is captured during the load because the completion message with the page count is
        // printed to the console.
        System.setOut(new PrintStream(printed, true));
        try {
            app.click(promotion);
            app.waitFor(PdfActivity.class);
            PDFView pdf = (PDFView) app.find(R.id.pdf_pdfview);
            app.until("the PDF", () -> pdf.getPageCount() == 3);
            // The viewer opens on the first page, index 0.
            assertEquals(0, pdf.getCurrentPage());
        } finally {
            System.setOut(out);
        }
        assertTrue(printed.toString().contains("carga completada 3"));
        // The loading dialog must be closed once the PDF has loaded.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A promotion has only two breadcrumb levels, so the third view holds an empty string.
        assertEquals(Arrays.asList("PROMOCIONES", "> Promoción de primavera", ""),
                crumbs(R.id.pdf_first_textview, R.id.pdf_second_textview, R.id.pdf_third_textview));
    }

    @Test
    public void theProfilePageShowsTheLoggedInUser() {
        openPage(R.id.sidemenu_profile_button);
        app.waitForText("Lucía Fernández");
        // The profile shows the login email along with other fields of the logged-in user.
        assertTrue(app.texts().containsAll(Arrays.asList(USER, "Sevilla", "1992-11-23", "Comercial de la zona sur")));
    }
}
