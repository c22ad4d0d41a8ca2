/*
 * Shows the current user's profile. onCreateView only inflates and binds. The views are filled in
 * onResume through configureViews, which reads the user from the Session singleton, writes the
 * text fields and loads the avatar. Because this runs on every resume, returning to the page shows
 * a user that was set after the view was first created.
 */
package es.fentalio.alterego.controller.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import es.fentalio.alterego.R;
import es.fentalio.alterego.Session;
import es.fentalio.alterego.model.User;
import es.fentalio.alterego.service.GlideImageLoadingService;

/**
 * Profile page: the logged-in user's data from Session.
 */
public class ProfileFragment extends Fragment {

    @BindView(R.id.profile_avatar_imageview)
    ImageView avatarImageView;
    @BindView(R.id.profile_name_textview)
    TextView nameTextView;
    @BindView(R.id.profile_email_textview)
    TextView emailTextView;
    @BindView(R.id.profile_location_textview)
    TextView locationTextView;
    @BindView(R.id.profile_birthday_textview)
    TextView birthdayTextView;
    @BindView(R.id.profile_description_textview)
    TextView descriptionTextView;

    public ProfileFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, view);
        // Nothing is filled in here. onResume does it, so the values always match the current
        // user.
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user arrives asynchronously after login, so the views are filled on every resume.
        configureViews();
    }

    private void configureViews() {
        User user = Session.getInstance().user;
        // Without a user the views stay empty.
        if (user == null) return;

        // Each text view takes the user's value as given, with no formatting or fallback text.
        nameTextView.setText(user.getName());
        emailTextView.setText(user.getEmail());
        locationTextView.setText(user.getLocation());
        birthdayTextView.setText(user.getBirthday());
        descriptionTextView.setText(user.getDescription());
        // The avatar is loaded only when its URL is non-null and non-empty. Otherwise the image
        // view keeps whatever it was already showing.
        if (user.getAvatar() != null && !user.getAvatar().isEmpty()) {
            new GlideImageLoadingService(getActivity()).loadImage(user.getAvatar(), avatarImageView);
        }
    }
}
