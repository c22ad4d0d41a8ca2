/*
 * Feeds a list view with one row per explanation video. getView reuses or inflates a row, fills in
 * the video name and thumbnail, and sets a click that opens VideoActivity with breadcrumb extras
 * and the video's embedded URL. The click reads the collection from the hosting activity's own
 * intent, so that activity must have been started with a serializable "collection" extra.
 * getCount, getItem and getItemId index straight into the list, and the position itself serves as
 * the id.
 */
package es.fentalio.alterego.controller.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import es.fentalio.alterego.R;
import es.fentalio.alterego.controller.VideoActivity;
import es.fentalio.alterego.model.Collection;
import es.fentalio.alterego.model.Video;
import es.fentalio.alterego.service.GlideImageLoadingService;

import java.util.ArrayList;

/**
 * Rows of a collection's explanation videos; a tap plays the video.
 */
public class CollectionExplanationAdapter extends BaseAdapter {

    Activity activity;
    ArrayList<Video> list;

    public CollectionExplanationAdapter(Activity activity, ArrayList<Video> list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. The name, the thumbnail and the click listener are
        // all set again below, so nothing from the row's previous position stays visible or
        // clickable.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.row_collection_explanation, parent, false);
        }
        final Video video = list.get(position);

        ((TextView) convertView.findViewById(R.id.explanationrow_name_textview)).setText(video.getName());
        ImageView thumbnailImageView = convertView.findViewById(R.id.explanationrow_thumbnail_imageview);
        // A new loader is made on every bind, so the thumbnail is requested again each time the
        // row scrolls into view.
        new GlideImageLoadingService(activity).loadImage(video.getThumbnailUrl(), thumbnailImageView);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The breadcrumb names the collection the activity was opened with.
                Collection collection = (Collection) activity.getIntent().getSerializableExtra("collection");
                // The breadcrumb has two levels here, the collection name and then the video name.
                // The third level is sent as an empty string.
                Intent intent = new Intent(activity, VideoActivity.class);
                intent.putExtra("firstString", collection.getName());
                intent.putExtra("secondString", video.getName());
                intent.putExtra("thirdString", "");
                intent.putExtra("url", video.getVideoUrlEmbbeded());
                activity.startActivity(intent);
                // Passing 0 and 0 turns off the transition animation, so the new screen appears at
                // once.
                activity.overridePendingTransition(0, 0);
            }
        });
        return convertView;
    }
}
