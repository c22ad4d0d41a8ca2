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
import es.fentalio.alterego.controller.CollectionDetailsActivity;
import es.fentalio.alterego.model.Collection;
import es.fentalio.alterego.model.eventbus.CollectionEvent;
import es.fentalio.alterego.service.CollectionService;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Collections page: one button per collection of the CollectionEvent; a button opens the
 * collection's details.
 */
public class CollectionFragment extends Fragment {

    @BindView(R.id.collection_content_linearlayout)
    LinearLayout contentLinearLayout;

    /**
     * Last collections received, shown at once when the pager rebuilds this page's view.
     */
    List<Collection> collections;

    public CollectionFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection, container, false);
        ButterKnife.bind(this, view);
        if (collections != null) {
            createCollections();
        } else {
            // The answer arrives as a CollectionEvent, handled in onGetCollections.
            CollectionService.getCollections(getActivity());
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

    private void createCollections() {
        final Activity activity = getActivity();
        // Cleared first so a later event or a rebuilt view never shows a collection twice.
        contentLinearLayout.removeAllViews();
        for (final Collection collection : collections) {
            View view = LayoutInflater.from(activity).inflate(R.layout.widget_button_black, null);
            Button button = view.findViewById(R.id.button);
            button.setText(collection.getName());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, CollectionDetailsActivity.class);
                    intent.putExtra("collection", collection);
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
    public void onGetCollections(CollectionEvent collectionEvent) {
        collections = collectionEvent.getCollections();
        createCollections();
    }
}
