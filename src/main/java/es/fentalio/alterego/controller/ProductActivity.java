/*
 * Lists the products of one family in a grid, under a header holding a banner and a catalog >
 * family breadcrumb. The catalog and the family arrive as Intent extras. The header layout is
 * moved into the grid as its header view, and ProductService.getProducts receives the adapter, the
 * grid, the backing list and the family. BannerService.getBannerRandom loads a banner into the
 * image view.
 */
package es.fentalio.alterego.controller;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import es.fentalio.alterego.R;
import es.fentalio.alterego.controller.adapter.ProductAdapter;
import es.fentalio.alterego.controller.widget.HeaderController;
import es.fentalio.alterego.model.Catalog;
import es.fentalio.alterego.model.Product;
import es.fentalio.alterego.model.ProductFamily;
import es.fentalio.alterego.service.BannerService;
import es.fentalio.alterego.service.ProductService;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import java.util.ArrayList;

public class ProductActivity extends Activity {

    HeaderController headerController;

    @BindView(R.id.product_banner_imageview)
    ImageView bannerImageView;
    @BindView(R.id.product_catalog_textview)
    TextView catalogTextView;
    @BindView(R.id.product_family_textview)
    TextView familyTextView;
    @BindView(R.id.product_gridview)
    GridViewWithHeaderAndFooter gridView;
    @BindView(R.id.product_header_linearlayout)
    LinearLayout headerLinearLayout;

    public Catalog catalog;
    public ProductFamily productFamily;

    ProductAdapter productAdapter;
    /**
     * The same list instance is passed to both the ProductAdapter constructor and
     * ProductService.getProducts.
     */
    ArrayList<Product> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        ButterKnife.bind(this);
        configureViews();
    }

    /* Configuration */

    private void configureViews(){

        catalog = (Catalog) getIntent().getSerializableExtra("catalog");
        productFamily = (ProductFamily) getIntent().getSerializableExtra("productFamily");

        headerController = new HeaderController(this, null, null);
        productAdapter = new ProductAdapter(this, list, ProductAdapter.AdapterType.NORMAL);

        ((ViewGroup) headerLinearLayout.getParent()).removeView(headerLinearLayout);
        gridView.addHeaderView(headerLinearLayout);
        gridView.setAdapter(productAdapter);

        // Both catalog and productFamily are dereferenced directly, so the caller must supply both
        // extras.
        catalogTextView.setText(catalog.getName());
        familyTextView.setText("> "+productFamily.getName());

        ProductService.getProducts(this, productAdapter, gridView,list, productFamily);
        BannerService.getBannerRandom(this, bannerImageView);
    }
}
