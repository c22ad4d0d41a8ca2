/*
 * Checks the search screen. A query runs only from three characters and after typing pauses. An
 * empty result shows the empty view and hides the grid. A result opens its details with its own
 * family breadcrumb and no search icon.
 */
package es.fentalio.alterego;

import android.view.View;

import es.fentalio.alterego.controller.ProductDetailsActivity;
import es.fentalio.alterego.controller.SearchController;
import es.fentalio.alterego.controller.VideoActivity;

import java.util.Arrays;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class SearchTest extends AppTest {

    @Test
    public void searchesFromThreeCharactersAfterAPauseAndAResultOpensItsDetails() {
        login(USER, PASSWORD);
        app.click(R.id.header_search_imageview);
        app.waitFor(SearchController.class);
        View empty = app.find(R.id.results_empty_linearlayout);
        app.type(R.id.search_edittext, "zz");
        app.settle(40);
        // Two characters start no search, so the empty view stays hidden even after settling.
        assertEquals(View.GONE, empty.getVisibility());
        app.type(R.id.search_edittext, "zzz");
        // Three characters that match nothing show the empty view.
        app.until("the empty view", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, app.find(R.id.parent_gridView_framelayout).getVisibility());

        app.type(R.id.search_edittext, "manguera");
        app.settle(20);
        // Right after typing the result is not there yet, because the search waits for a pause.
        assertNull(app.findText("Manguera Flex 15"));
        app.click((View) app.waitForText("Manguera Flex 15").getParent());
        assertEquals(View.GONE, empty.getVisibility());

        // The result's own family, no catalog, and no search icon on its details.
        app.waitFor(ProductDetailsActivity.class);
        app.waitForText("JD-RIE-211");
        assertTrue(app.texts().contains("> Riego"));
        assertEquals(View.GONE, app.find(R.id.header_search_imageview).getVisibility());
        app.click(R.id.productdetails_thumbnail_imageview);
        app.waitFor(VideoActivity.class);
        assertTrue(app.texts().containsAll(Arrays.asList("> Riego", "> Manguera Flex 15")));
    }
}
