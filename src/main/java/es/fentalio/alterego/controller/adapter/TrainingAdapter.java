/*
 * Lists trainings as rows, each with a name and two buttons. getView sets each button's visibility
 * from the training's data. Both clicks go through open, which builds an intent for PdfActivity or
 * VideoActivity. That intent carries a fixed first breadcrumb, the hosting activity's family name,
 * the training name and the URL to show.
 */
package es.fentalio.alterego.controller.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import es.fentalio.alterego.R;
import es.fentalio.alterego.controller.PdfActivity;
import es.fentalio.alterego.controller.TrainingActivity;
import es.fentalio.alterego.controller.VideoActivity;
import es.fentalio.alterego.model.Training;

import java.util.ArrayList;

/**
 * Training rows with a PDF button and a video button, each hidden when the training lacks it.
 * The activity must be a TrainingActivity: its family names the breadcrumb.
 */
public class TrainingAdapter extends BaseAdapter {

    Activity activity;
    ArrayList<Training> list;

    public TrainingAdapter(Activity activity, ArrayList<Training> list) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.row_training, parent, false);
        }
        final Training training = list.get(position);

        ((TextView) convertView.findViewById(R.id.trainingrow_name_textview)).setText(training.getName());

        Button pdfButton = convertView.findViewById(R.id.trainingrow_pdf_button);
        // A PDF counts only when its URL is non-null and non-empty, so an empty string hides the
        // button just as null does.
        boolean hasPdf = training.getPdfUrl() != null && !training.getPdfUrl().isEmpty();
        pdfButton.setVisibility(hasPdf ? View.VISIBLE : View.GONE);
        // The listener is set even when the button is hidden. A GONE button can't be tapped, and a
        // recycled row gets both its visibility and its listener reset for the new training.
        pdfButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open(PdfActivity.class, training, training.getPdfUrl());
            }
        });

        Button videoButton = convertView.findViewById(R.id.trainingrow_video_button);
        // Only the presence of the video object is checked, not its embedded URL, so a video with
        // no URL still shows the button.
        videoButton.setVisibility(training.getVideo() != null ? View.VISIBLE : View.GONE);
        videoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getVideo is non-null here because the button is only visible when a video
                // exists.
                open(VideoActivity.class, training, training.getVideo().getVideoUrlEmbbeded());
            }
        });
        return convertView;
    }

    // PdfActivity and VideoActivity read the same breadcrumb extras plus "url".
    private void open(Class<?> activityClass, Training training, String url) {
        Intent intent = new Intent(activity, activityClass);
        // The first breadcrumb level is fixed text and is not taken from the training data.
        intent.putExtra("firstString", "FORMACIÓN");
        // This cast throws ClassCastException if the adapter is used in any activity other than
        // TrainingActivity.
        intent.putExtra("secondString", ((TrainingActivity) activity).trainingFamily.getName());
        intent.putExtra("thirdString", training.getName());
        intent.putExtra("url", url);
        activity.startActivity(intent);
        // 0 and 0 suppress the transition animation.
        activity.overridePendingTransition(0, 0);
    }
}
