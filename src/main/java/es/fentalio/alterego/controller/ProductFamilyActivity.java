/*
 * Shows the product families of one catalog, framed by header and footer banners. onCreate
 * inflates the layout, binds views and reads the Catalog passed in the intent under "catalog". It
 * then makes two BannerService requests and asks ProductService to fill the content container.
 * Banner results arrive as EventBus events, which the activity receives only while registered,
 * between onStart and onStop. Each event builds a BannerController over the header or the footer
 * frame.
 */
package es.fentalio.alterego.controller;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import es.fentalio.alterego.R;
import es.fentalio.alterego.controller.widget.BannerController;
import es.fentalio.alterego.controller.widget.HeaderController;
import es.fentalio.alterego.model.Catalog;
import es.fentalio.alterego.model.eventbus.BannersBottomEvent;
import es.fentalio.alterego.model.eventbus.BannersEvent;
import es.fentalio.alterego.service.BannerService;
import es.fentalio.alterego.service.ProductService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProductFamilyActivity extends Activity {


    @BindView(R.id.productfamily_header_framelayout)
    FrameLayout headerFrameLayout;
    @BindView(R.id.productfamily_footer_framelayout)
    FrameLayout footerFrameLayout;

    @BindView(R.id.productfamily_name_textview)
    TextView nameTextView;
    @BindView(R.id.productfamily_content_linearlayout)
    LinearLayout contentLinearLayout;

    HeaderController headerController;
    BannerController bannerFooterController;
    BannerController bannerHeaderController;

    Catalog catalog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_product_family);
        // Binding has to come before configureViews, which reads the bound views.
        ButterKnife.bind(this);
        configureViews();
    }

    private void configureViews() {
        headerController = new HeaderController(this, null, null);

        BannerService.getBanners(this, false);
        BannerService.getBanners(this, true);

        // If the intent carries no "catalog" extra, this is null and the getName call on the next
        // line throws.
        catalog = (Catalog) getIntent().getSerializableExtra("catalog");
        nameTextView.setText(catalog.getName());
        // Clears the container before ProductService adds the families into it, so only the new
        // rows remain.
        contentLinearLayout.removeAllViews();
        ProductService.getProductFamilies(this, catalog, contentLinearLayout);
    }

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

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, where the banner controller can work
     * with headerFrameLayout.
     */
    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onGetBanners(BannersEvent event) {
        // Each event replaces the previous header controller with a new one.
        bannerHeaderController = new BannerController(this, headerFrameLayout, event.getBanners());
    }

    @Subscribe (threadMode = ThreadMode.MAIN)
    public void onGetBannersBottom(BannersBottomEvent event) {
        bannerFooterController = new BannerController(this, footerFrameLayout, event.getBanners());
    }

}
