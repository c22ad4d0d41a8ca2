/*
 * Home page of the main pager. onCreateView inflates the layout, binds the four section images and
 * then configures them. configureViews takes the images from HomeManagers by fixed slot and gives
 * each one a click that posts a SelectItemEvent with a page index on the default EventBus. The
 * fragment never moves the pager itself: it only posts to the bus, never registers on it, and
 * relies on a subscriber to act on the event.
 */
package es.fentalio.alterego.controller.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import es.fentalio.alterego.R;
import es.fentalio.alterego.managers.HomeManagers;
import es.fentalio.alterego.model.eventbus.SelectItemEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Home page: the four section images. A tap asks MainActivity, through a SelectItemEvent, to move
 * the pager to that section's page.
 */
public class MainFragment extends Fragment {

    @BindView(R.id.main_catalog_imageview)
    ImageView catalogImageView;
    @BindView(R.id.main_collections_imageview)
    ImageView collectionsImageView;
    @BindView(R.id.main_training_imageview)
    ImageView trainingImageView;
    @BindView(R.id.main_promotions_imageview)
    ImageView promotionsImageView;

    public MainFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        ButterKnife.bind(this, view);
        // This must run after bind, because configureViews reads the bound image views.
        configureViews();
        return view;
    }

    private void configureViews() {
        // MainActivity builds the pages only after loadImageHomes has completed, so the array is
        // filled here. Slots: 0 catalog, 1 collections, 2 training, 3 promotions.
        Drawable[] drawables = HomeManagers.getHomeDrawables();
        // The array must hold at least four entries. With fewer, the slot reads here throw
        // ArrayIndexOutOfBoundsException.
        catalogImageView.setImageDrawable(drawables[0]);
        collectionsImageView.setImageDrawable(drawables[1]);
        trainingImageView.setImageDrawable(drawables[2]);
        promotionsImageView.setImageDrawable(drawables[3]);

        // Page indices follow MainActivity's page order.
        catalogImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pager index is one above the image's drawable slot: catalog slot 0 gives 1,
                // collections 1 gives 2, training 2 gives 3, and promotions 3 gives 4.
                selectItem(1);
            }
        });
        collectionsImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectItem(2);
            }
        });
        trainingImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectItem(3);
            }
        });
        promotionsImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectItem(4);
            }
        });
    }

    /**
     * Each tap builds a new event that carries only the page index. Nothing comes back to this
     * fragment.
     */
    private void selectItem(int position) {
        SelectItemEvent selectItemEvent = new SelectItemEvent();
        selectItemEvent.setPosition(position);
        EventBus.getDefault().post(selectItemEvent);
    }
}
