package es.fentalio.alterego.controller.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import es.fentalio.alterego.R;
import es.fentalio.alterego.controller.ProductFamilyActivity;
import es.fentalio.alterego.model.Catalog;
import es.fentalio.alterego.model.eventbus.CatalogEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Catalog page: one button per catalog of the CatalogEvent that MainActivity's
 * ProductService.getCatalogs call produces. A button opens the catalog's product families.
 */
public class CatalogFragment extends Fragment {

    @BindView(R.id.catalog_content_linearlayout)
    LinearLayout contentLinearLayout;

    /**
     * Last catalogs received; the pager destroys this page's view when it goes off screen, so a
     * new view is rebuilt from this list.
     */
    List<Catalog> catalogs;

    public CatalogFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_catalog, container, false);
        ButterKnife.bind(this, view);
        if (catalogs != null) {
            createCatalogs();
        }
        return view;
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

    private void createCatalogs() {
        final Activity activity = getActivity();
        // Cleared first so a second event or a rebuilt view never shows a catalog twice.
        contentLinearLayout.removeAllViews();
        for (final Catalog catalog : catalogs) {
            View view = LayoutInflater.from(activity).inflate(R.layout.widget_button_black, null);
            Button button = view.findViewById(R.id.button);
            button.setText(catalog.getName());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, ProductFamilyActivity.class);
                    intent.putExtra("catalog", catalog);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(0, 0);
                }
            });
            contentLinearLayout.addView(view);
        }
    }

    /* Events */

    /**
     * Delivered only between onStart and onStop, when the view exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetCatalogs(CatalogEvent catalogEvent) {
        catalogs = catalogEvent.getCatalogs();
        createCatalogs();
    }
}
