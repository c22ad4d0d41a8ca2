/*
 * Drives the app through its catalog screens with the AppTest helpers and checks what the family,
 * product and details screens show. Each test logs in and then clicks the home catalog image, the
 * family list and the product list. openProduct holds that shared path and stops on the details
 * screen. assertShown compares given texts against every text the current screen lists. The banner
 * test also reads the intents the app sends outside itself, indexed in the order they were
 * recorded, so its first and second checks rely on that count.
 */
package es.fentalio.alterego;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import es.fentalio.alterego.controller.ProductActivity;
import es.fentalio.alterego.controller.ProductDetailsActivity;
import es.fentalio.alterego.controller.ProductFamilyActivity;
import es.fentalio.alterego.controller.VideoActivity;

import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ProductTest extends AppTest {

    @Test
    public void catalogPageLeadsThroughFamiliesAndProductsToTheDetails() {
        // Stops on the details screen of the named product, so every check below reads that
        // screen's texts.
        openProduct(USER, PASSWORD, "Lámpara Aurora");
        assertShown(true, "Hogar", "> Iluminación", "(Buscar)", "HG-ILU-101", "PVP:", "49.95 €",
                "Lámpara de mesa regulable", "8412345000101", "FICHA TÉCNICA", "(Vídeo)");
        String description = "Lámpara LED de mesa con tres niveles de intensidad y brazo orientable.";
        // The description starts folded, and each click on the unfold image toggles it, so two
        // clicks bring it back to hidden.
        assertShown(false, description);
        app.click(R.id.productdetails_unfold_imageview);
        assertShown(true, description);
        app.click(R.id.productdetails_unfold_imageview);
        assertShown(false, description);
        app.click(R.id.productdetails_pdf_button);
        // Index 0 holds because opening the sheet is the first outside intent of this test.
        assertTrue(app.outsideIntents.get(0).getDataString().endsWith("/files/ficha-tecnica.pdf"));
        app.click(R.id.productdetails_thumbnail_imageview);
        app.waitFor(VideoActivity.class);
        // The video screen's breadcrumb carries the family path and ends with the product name.
        assertShown(true, "Hogar", "> Iluminación", "> Lámpara Aurora");
    }

    @Test
    public void detailsHideWhatTheProductLacksAndThePriceForTheDemoAccount() {
        openProduct("demo@shop.example", "demo-pass-2024", "Foco Nébula");
        assertShown(true, "HG-ILU-102");
        // With this account and product, the price label and amount, the unfold control, the
        // barcode, the sheet button and the video are all absent, while the reference still shows.
        assertShown(false, "PVP:", "19.5 €", "(Desplegar)", "Código de barras:", "FICHA TÉCNICA", "(Vídeo)");
    }

    @Test
    public void bannersOpenTheLinkTheServerReturnsForThem() {
        login(USER, PASSWORD);
        app.click(R.id.main_catalog_imageview);
        app.click(app.waitForText("Hogar"));
        app.waitFor(ProductFamilyActivity.class);
        ViewPager header = slides(R.id.productfamily_header_framelayout);
        ViewPager footer = slides(R.id.productfamily_footer_framelayout);
        // Both sliders fill in later, so the test waits until each holds three slides before
        // clicking the third footer slide.
        app.until("the banner slides", () -> header.getChildCount() == 3 && footer.getChildCount() == 3);
        app.click(footer.getChildAt(2));
        app.until("the banner's link", () -> app.outsideIntents.size() == 1);
        // Footer slides link to banner pages 1 to 3, and the pattern accepts any host because the
        // server's port varies.
        assertTrue(app.outsideIntents.get(0).getDataString().matches("http.*/files/banner-[123]\\.html"));
        app.click(app.waitForText("Iluminación"));
        View banner = app.waitFor(ProductActivity.class).findViewById(R.id.product_banner_imageview);
        // The product screen's banner only gets a click listener after its random banner arrives,
        // so the test waits for the listener before clicking.
        app.until("the random banner", banner::hasOnClickListeners);
        app.click(banner);
        app.until("the banner's link", () -> app.outsideIntents.size() == 2);
        // This link is the second outside intent, and it points to banner page 4 or 5.
        assertTrue(app.outsideIntents.get(1).getDataString().matches("http.*/files/banner-[45]\\.html"));
    }

    private ViewPager slides(int frame) {
        // The pager is the first child of the slider view inside the given frame.
        return (ViewPager) ((ViewGroup) app.find(frame).findViewById(R.id.banner_slider1)).getChildAt(0);
    }

    /** From the catalog page: Hogar, Iluminación, then the product's cell. */
    private void openProduct(String user, String password, String product) {
        login(user, password);
        app.click(R.id.main_catalog_imageview);
        app.click(app.waitForText("Hogar"));
        app.waitFor(ProductFamilyActivity.class);
        View family = app.waitForText("Iluminación");
        assertShown(true, "Hogar", "Cocina");
        app.click(family);
        app.waitFor(ProductActivity.class);
        // The product's name sits inside its cell, so the click goes to the name's parent view.
        app.click((View) app.waitForText(product).getParent());
        app.waitFor(ProductDetailsActivity.class);
        // Waiting for the name again ensures the details screen has its data before the caller
        // reads texts.
        app.waitForText(product);
    }

    private void assertShown(boolean shown, String... texts) {
        List<String> all = app.texts();
        for (String text : texts) {
            // The message includes every shown text, so a failure also shows what was on screen.
            assertEquals(text + " in " + all, shown, all.contains(text));
        }
    }
}
