/*
 * Shows one product's details: its image, name, reference, price, an expandable alternative and
 * description block, the first barcode, a PDF button and an optional video thumbnail.
 * configureViews reads the catalog, family, product and a fromSearch flag from the Intent. It then
 * fills the breadcrumb, hides prices for one fixed username and asks ProductService.getProduct for
 * the full product. The reply comes back as a ProductEvent on the main thread. onGetProduct
 * replaces the product field and fills each section, hiding the sections that have no data.
 * EventBus registration lasts from onStart to onStop.
 */
package es.fentalio.alterego.controller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import es.fentalio.alterego.R;
import es.fentalio.alterego.Session;
import es.fentalio.alterego.controller.widget.HeaderController;
import es.fentalio.alterego.model.Catalog;
import es.fentalio.alterego.model.Product;
import es.fentalio.alterego.model.ProductFamily;
import es.fentalio.alterego.model.eventbus.ProductEvent;
import es.fentalio.alterego.service.GlideImageLoadingService;
import es.fentalio.alterego.service.ProductService;
import es.fentalio.alterego.service.tool.WebTool;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductDetailsActivity extends Activity {
    HeaderController headerController;

    @BindView(R.id.productdetails_unfold_layout)
    LinearLayout productdetails_unfold_layout;
    @BindView(R.id.productdetails_unfold_separator)
    FrameLayout productdetails_unfold_separator;

    @BindView(R.id.productdetails_catalog_textview)
    TextView catalogTextView;
    @BindView(R.id.productdetails_family_textview)
    TextView familyTextView;

    @BindView(R.id.productdetails_imageview)
    ImageView imageView;
    @BindView(R.id.productdetails_name_textview)
    TextView nameTextView;
    @BindView(R.id.productdetails_reference_textview)
    TextView referenceTextView;
    @BindView(R.id.productdetails_price_layout)
    LinearLayout priceLayout;
    @BindView(R.id.price_separator_layout)
    FrameLayout priceSeparatorLayout;
    @BindView(R.id.productdetails_price_textview)
    TextView priceTextView;

    @BindView(R.id.productdetails_unfold_imageview)
    ImageView unfoldImageView;
    @BindView(R.id.productdetails_alternative_textview)
    TextView alternativeTextView;
    @BindView(R.id.productdetails_description_textview)
    TextView descriptionTextView;

    @BindView(R.id.productdetails_barcode_layout)
    LinearLayout productDetailsBarcodeLayout;
    @BindView(R.id.productdetails_barcode_textview)
    TextView barcodeTextView;
    @BindView(R.id.productdetails_barcode_separator)
    FrameLayout productDetailsBarcodeSeparator;

    @BindView(R.id.productdetails_pdf_button)
    Button pdfButton;

    @BindView(R.id.productdetails_video_layout)
    RelativeLayout productdetails_video_layout;
    @BindView(R.id.productdetails_thumbnail_imageview)
    ImageView thumbnailImageView;

    Product product;
    Catalog catalog;
    ProductFamily productFamily;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        ButterKnife.bind(this);
        configureViews();
    }

    /* Configuration */

    private void configureViews(){
        catalog = (Catalog) getIntent().getSerializableExtra("catalog");
        productFamily = (ProductFamily) getIntent().getSerializableExtra("productFamily");
        product = (Product) getIntent().getSerializableExtra("product");

        // Read as a boxed Boolean and unboxed by the if below, so callers must put this extra.
        Boolean fromSearch = (Boolean) getIntent().getSerializableExtra("fromSearch");

        headerController = new HeaderController(this, null, null);
        // On the search path the header's search icon is hidden and the catalog extra is never
        // read.
        if (fromSearch) {
            headerController.searchImageView.setVisibility(View.GONE);
        } else {
            catalogTextView.setText(catalog.getName());
        }
        // The family name is shown on both paths, so productFamily must always be supplied.
        familyTextView.setText("> "+productFamily.getName());

        // Prices are hidden for the demo account
        if (Session.getInstance().login.getUsername().equals("demo@shop.example")) {
            priceLayout.setVisibility(View.GONE);
            priceSeparatorLayout.setVisibility(View.GONE);
        } else {
            // Both branches set visibility explicitly, so the layout's default does not matter.
            priceLayout.setVisibility(View.VISIBLE);
            priceSeparatorLayout.setVisibility(View.VISIBLE);
        }

        // The result arrives later as a ProductEvent and is handled by onGetProduct once the
        // activity is registered.
        ProductService.getProduct(this,productFamily,product);
    }

    /* Events */

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProduct(ProductEvent productEvent) {
        // Replaces the product that came in the extras. The click handlers below read this field
        // when they are clicked.
        product = productEvent.getProduct();

        new GlideImageLoadingService(this).loadImage(product.getImageUrl(), imageView);

        nameTextView.setText(product.getName());
        referenceTextView.setText(product.getReference());
        // The text is the price's own toString followed by " €".
        priceTextView.setText(product.getPrice().toString() +" €");

        // The block is hidden only when both texts are empty. If either has text, both labels are
        // filled. Both getters must return non-null values.
        if (product.getAlternative().equals("") && product.getDescription().equals("")) {
            productdetails_unfold_layout.setVisibility(View.GONE);
            productdetails_unfold_separator.setVisibility(View.GONE);
        } else {
            productdetails_unfold_layout.setVisibility(View.VISIBLE);
            alternativeTextView.setText(product.getAlternative());
            descriptionTextView.setText(product.getDescription());
            productdetails_unfold_separator.setVisibility(View.VISIBLE);
        }

        if (product.getBarcodes() != null && !product.getBarcodes().isEmpty()) {
            // Only the first barcode's code is shown. With two barcodes, only index 0 appears.
            barcodeTextView.setText(product.getBarcodes().get(0).getCode());
        }
        // The listener reads the product field at click time, not when it is set.
        pdfButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebTool.show(ProductDetailsActivity.this, product.getPdfUrl());
            }
        });


        // The tag holds the open or closed state as a Boolean. It is reset to false (closed) each
        // time a product arrives.
        unfoldImageView.setTag(false);
        unfoldImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An open state (true) flips to false, hides the description and shows the expand
                // icon. A closed state flips to true, shows the description and shows the collapse
                // icon. The alternative text is never toggled.
                Boolean isOpened = (Boolean) unfoldImageView.getTag();
                if (isOpened) {

                    unfoldImageView.setTag(false);
                    unfoldImageView.setImageResource(R.drawable.button_expand);
                    descriptionTextView.setVisibility(View.GONE);

                } else {

                    unfoldImageView.setTag(true);
                    unfoldImageView.setImageResource(R.drawable.button_collapse);
                    descriptionTextView.setVisibility(View.VISIBLE);
                }
            }
        });

        // A null or empty barcode list hides the barcode row and its separator, which is the same
        // test that guards the barcode text above.
        if (product.getBarcodes() == null || product.getBarcodes().size() == 0) {
            productDetailsBarcodeLayout.setVisibility(View.GONE);
            productDetailsBarcodeSeparator.setVisibility(View.GONE);
        } else {
            productDetailsBarcodeLayout.setVisibility(View.VISIBLE);
            productDetailsBarcodeSeparator.setVisibility(View.VISIBLE);
        }

        // getPdfUrl must be non-null. An empty string hides the button.
        if (product.getPdfUrl().length() > 0 ) {
            pdfButton.setVisibility(View.VISIBLE);
        } else {
            pdfButton.setVisibility(View.GONE);
        }

        // A null video hides the whole video section. Otherwise the thumbnail loads and a click on
        // it opens VideoActivity.
        if (product.getVideo() == null) {
            productdetails_video_layout.setVisibility(View.GONE);
        } else {
            productdetails_video_layout.setVisibility(View.VISIBLE);

            new GlideImageLoadingService(this).loadImage(product.getVideo().getThumbnailUrl(), thumbnailImageView);

            thumbnailImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ProductDetailsActivity.this,VideoActivity.class);
                    // Uses the same breadcrumb extra keys that PdfActivity reads.
                    // The catalog is only read when not from search, which passes none.
                    intent.putExtra("firstString",getIntent().getBooleanExtra("fromSearch", false) ? "" : catalog.getName());
                    intent.putExtra("secondString",productFamily.getName());
                    intent.putExtra("thirdString",product.getName());
                    // The embedded video URL is passed, not the thumbnail URL.
                    intent.putExtra("url",product.getVideo().getVideoUrlEmbbeded());
                    startActivity(intent);
                    // No transition animation is shown between the two screens.
                    overridePendingTransition(0,0);
                }
            });
        }
    }
}
