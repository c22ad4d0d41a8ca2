/*
 * Lists the videos of the collection passed under "collection", with the collection's header shown
 * as the list's first row. onCreate sets the layout and binds the views. configureViews then
 * copies the videos into an ArrayList for CollectionExplanationAdapter and moves the header layout
 * into the ListView.
 */
package es.fentalio.alterego.controller;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import es.fentalio.alterego.R;
import es.fentalio.alterego.controller.adapter.CollectionExplanationAdapter;
import es.fentalio.alterego.controller.widget.HeaderController;
import es.fentalio.alterego.model.Collection;
import es.fentalio.alterego.model.Video;

import java.util.ArrayList;

public class CollectionExplanationActivity extends Activity {
    CollectionExplanationAdapter collectionExplanationAdapter;
    HeaderController headerController;
    Collection collection;
    @BindView(R.id.collection_explanation_listview) ListView listView;
    @BindView(R.id.collection_header_linearlayout) LinearLayout headerLinearLayout;
    @BindView(R.id.collection_name_textview) TextView collectionNameTv;
    ArrayList<Video> list = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate( savedInstanceState);
        setContentView(R.layout.activity_collection_explanation);
        ButterKnife.bind(this);
        configureViews();
    }

    private void configureViews() {

        collection = (Collection) getIntent().getSerializableExtra("collection");
        headerController = new HeaderController(this,null,null);
        // A null videos array from the extra throws here; an empty one leaves the list with only
        // the header.
        for (Video v:collection.getVideos()) {
            list.add(v);
        }
        collectionExplanationAdapter = new CollectionExplanationAdapter(this,list);

        listView.setAdapter(collectionExplanationAdapter);
        collectionExplanationAdapter.notifyDataSetChanged();
        listView.invalidateViews();
        ((ViewGroup) headerLinearLayout.getParent()).removeView(headerLinearLayout);
        listView.addHeaderView(headerLinearLayout);
        collectionNameTv.setText(collection.getName());
    }
}
