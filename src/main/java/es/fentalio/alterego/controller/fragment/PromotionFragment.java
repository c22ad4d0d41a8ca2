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
import es.fentalio.alterego.service.PromotionService;

/**
 * Promotions page: PromotionService adds one button per promotion, each opening its PDF.
 */
public class PromotionFragment extends Fragment {

    @BindView(R.id.promotion_content_linearlayout)
    LinearLayout contentLinearLayout;

    public PromotionFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_promotion, container, false);
        ButterKnife.bind(this, view);
        // Each view is freshly inflated with an empty layout, so the appended buttons never repeat.
        PromotionService.getPromotions(getActivity(), contentLinearLayout);
        return view;
    }
}
