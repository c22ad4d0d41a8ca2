/*
 * Searches products as the user types and shows the results in a grid. onCreate binds views,
 * attaches a ProductAdapter over the shared list and hooks a TextWatcher to the search field. Each
 * edit that leaves at least three characters schedules a delayed check. That check hands the
 * adapter, grid, empty-state layout, grid container, list and query to
 * ProductService.getProductsFromSearch.
 */
package es.fentalio.alterego.controller;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import es.fentalio.alterego.R;
import es.fentalio.alterego.controller.adapter.ProductAdapter;
import es.fentalio.alterego.controller.widget.HeaderController;
import es.fentalio.alterego.model.Product;
import es.fentalio.alterego.service.ProductService;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.ArrayList;

public class SearchController extends Activity {

    /**
     * Backing list shared between productAdapter and ProductService; the adapter is built over
     * this same instance.
     */
    ArrayList<Product> list = new ArrayList<>();

    ProductAdapter productAdapter;

    @BindView(R.id.results_gridview)
    GridViewWithHeaderAndFooter gridView;
    @BindView(R.id.results_empty_linearlayout)
    LinearLayout emptyLinearLayout;
    @BindView(R.id.parent_gridView_framelayout)
    FrameLayout parentGridFrameLayout;
    @BindView(R.id.search_header_linearlayout)
    LinearLayout headerLinearLayout;
    @BindView(R.id.search_edittext)
    EditText searchET;

    HeaderController headerController;

    /**
     * Set after configureViews has run. The delayed search that reads it always runs later than
     * onCreate.
     */
    Activity activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_controller);
        ButterKnife.bind(this);
        configureViews();
        activity = this;
    }

    private void configureViews() {
        headerController = new HeaderController(this, null, null);
        productAdapter = new ProductAdapter(this, list, ProductAdapter.AdapterType.SEARCH);
        gridView.setAdapter(productAdapter);
        searchET.addTextChangedListener(textWatcher);
    }

    /**
     * Only afterTextChanged does any work; the other two callbacks exist because the interface
     * requires them.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Captures the text at the moment of this edit; the delayed check below searches with
            // this captured string.
            final String searchString = searchET.getText().toString();

            final Integer numberChars = searchString.length();

            // Shorter input schedules nothing, so a one- or two-character entry never triggers a
            // search.
            if(numberChars >= 3) {
                // Search only once the text length has stayed the same for the delay
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if(searchET.getText().toString().length() >= 3) {
                            // Only the length is compared. For example, typing "lam" and then
                            // "lamp" within 1.2 s schedules two checks: the first sees length 4
                            // rather than 3 and skips, and the second searches "lamp".
                            if (numberChars == searchET.getText().toString().length()) {
                                ProductService.getProductsFromSearch(activity, productAdapter, gridView,
                                        emptyLinearLayout,
                                        parentGridFrameLayout, list, searchString);

                            }
                        }
                    }
                }, 1200);
            }
        }
    };
}
