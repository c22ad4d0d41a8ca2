package es.fentalio.alterego;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import es.fentalio.alterego.controller.CollectionDetailsActivity;
import es.fentalio.alterego.controller.CollectionExplanationActivity;
import es.fentalio.alterego.controller.VideoActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CollectionTest extends AppTest {

    /**
     * Opens the drawer from the header and shows the collections. It then taps the entry whose
     * text matches and blocks until the details screen is on top.
     */
    private void openCollection(String name) {
        login(USER, PASSWORD);
        app.click(R.id.header_menu_imageview);
        app.click(R.id.sidemenu_collections_button);
        app.click(app.waitForText(name));
        app.waitFor(CollectionDetailsActivity.class);
    }

    private String text(int id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /**
     * Checks the video screen's three labels and that its web view loaded a page ending in url. It
     * then presses back and steps once, so AppDriver drops the finished activity and resumes the
     * one below.
     */
    private void assertVideo(String first, String second, String url) {
        app.waitFor(VideoActivity.class);
        assertEquals(first, text(R.id.video_first_textview));
        assertEquals("> " + second, text(R.id.video_second_textview));
        assertEquals("", text(R.id.video_third_textview));
        assertTrue(shadowOf((android.webkit.WebView) app.find(R.id.video_webview)).getLastLoadedUrl().endsWith(url));
        app.current().onBackPressed();
        app.step();
    }

    @Test
    public void aCollectionShowsItsSlideshowBannersAndVideo() {
        openCollection("Colección Primavera");
        assertEquals("Colección Primavera", text(R.id.collectiondetails_name_textview));
        // The banners get their click listeners asynchronously, so the test steps until both
        // images have one.
        app.until("the banners", () -> app.find(R.id.collectiondetails_banner_imageview).hasOnClickListeners()
                && app.find(R.id.collectiondetails_bannerbottom_imageview).hasOnClickListeners());
        ViewPager pager = (ViewPager) app.find(R.id.collectiondetails_slider_viewpager);
        TabLayout tabs = (TabLayout) app.find(R.id.collectiondetails_slider_tablayout);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(3, tabs.getTabCount());
        // Back from slide 0 of three wraps to the last slide, index 2, and the selected tab
        // follows the pager.
        app.click(R.id.collectiondetails_back_imageview);
        assertEquals(2, pager.getCurrentItem());
        assertEquals(2, tabs.getSelectedTabPosition());
        // Forward from index 2 wraps to 0; the next forward goes to 1.
        app.click(R.id.collectiondetails_forward_imageview);
        assertEquals(0, pager.getCurrentItem());
        app.click(R.id.collectiondetails_forward_imageview);
        assertEquals(1, pager.getCurrentItem());
        app.click(R.id.collectiondetails_thumbnail_imageview);
        assertVideo("Colección Primavera", "Colección Primavera", "/files/video-8.html");
        assertTrue(app.current() instanceof CollectionDetailsActivity);
    }

    @Test
    public void aCollectionWithoutMainVideoStillListsItsExplanationVideos() {
        openCollection("Colección Otoño");
        // With no main video the video block is gone, and the slider holds only two items.
        assertEquals(View.GONE, app.find(R.id.relative_layout_video).getVisibility());
        assertEquals(2, ((ViewPager) app.find(R.id.collectiondetails_slider_viewpager)).getAdapter().getCount());
        app.click(R.id.explanation_button);
        app.waitFor(CollectionExplanationActivity.class);
        assertEquals("Colección Otoño", text(R.id.collection_name_textview));
        // Clicks the row that holds the label, which opens that explanation's video.
        app.click((View) app.waitForText("Otoño: colores").getParent());
        assertVideo("Colección Otoño", "Otoño: colores", "/files/video-11.html");
        assertTrue(app.current() instanceof CollectionExplanationActivity);
    }
}
