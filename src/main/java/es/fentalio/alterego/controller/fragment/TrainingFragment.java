package es.fentalio.alterego.controller.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import es.fentalio.alterego.R;
import es.fentalio.alterego.service.TrainingService;

/**
 * Training page: TrainingService adds one button per training family to the panel.
 */
public class TrainingFragment extends Fragment {

    @BindView(R.id.training_content_linearlayout)
    LinearLayout contentLinearLayout;

    public TrainingFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_training, container, false);
        ButterKnife.bind(this, view);
        // Each view is freshly inflated with an empty panel, so the appended buttons never repeat.
        TrainingService.getFamilies(getActivity(), contentLinearLayout);
        return view;
    }
}
