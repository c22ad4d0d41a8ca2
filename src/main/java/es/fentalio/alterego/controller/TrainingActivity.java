/*
 * Lists the trainings of one TrainingFamily received in the intent. configureViews builds an
 * adapter over an empty list, moves the header layout into the list view as its scrolling header,
 * and shows the family name and a random banner. It then passes the family, adapter, list view and
 * list to TrainingService to load the trainings.
 */
package es.fentalio.alterego.controller;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import es.fentalio.alterego.R;
import es.fentalio.alterego.controller.adapter.TrainingAdapter;
import es.fentalio.alterego.controller.widget.HeaderController;
import es.fentalio.alterego.model.Training;
import es.fentalio.alterego.model.TrainingFamily;
import es.fentalio.alterego.service.BannerService;
import es.fentalio.alterego.service.TrainingService;

import java.util.ArrayList;

public class TrainingActivity extends Activity {

    @BindView(R.id.training_listview)
    ListView listView;
    @BindView(R.id.training_banner_imageview)
    ImageView bannerImageView;
    @BindView(R.id.training_header_linearlayout)
    LinearLayout headerLinearLayout;
    @BindView(R.id.training_name_textview)
    TextView nameTextView;

    HeaderController headerController;
    TrainingAdapter trainingAdapter;
    ArrayList<Training> list = new ArrayList<>();

    public TrainingFamily trainingFamily;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_training);
        ButterKnife.bind(this);
        configureViews();
    }

    private void configureViews() {
        // Read first because the name label below depends on it; a missing "trainingFamily" extra
        // makes the getName call fail.
        trainingFamily = (TrainingFamily) getIntent().getSerializableExtra("trainingFamily");
        headerController = new HeaderController(this, null, null);

        BannerService.getBannerRandom(this, bannerImageView);
        trainingAdapter = new TrainingAdapter(this, list);
        listView.setAdapter(trainingAdapter);
        // Refreshes while the list is still empty; the rows arrive through TrainingService at the
        // end of this method.
        trainingAdapter.notifyDataSetChanged();
        listView.invalidateViews();

        ((ViewGroup)headerLinearLayout.getParent()).removeView(headerLinearLayout);
        // This works only because the line above detached the header from its layout parent, since
        // a view that already has a parent cannot be added elsewhere. As a list header, it scrolls
        // with the rows.
        listView.addHeaderView(headerLinearLayout);

        nameTextView.setText("> " + trainingFamily.getName());

        TrainingService.getTrainings(this, trainingFamily, trainingAdapter, listView, list);
    }
}
