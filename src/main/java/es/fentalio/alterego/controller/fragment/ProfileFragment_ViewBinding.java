/*
 * Connects ProfileFragment to its layout. The constructor resolves the avatar ImageView and five
 * TextViews from the inflated view, each by id and expected class, and assigns them to the
 * fragment. unbind sets the same six fields back to null. configureViews writes into these fields,
 * so it depends on this binding having run and not yet been undone.
 */
package es.fentalio.alterego.controller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import es.fentalio.alterego.R;

/**
 * Binds ProfileFragment's views from its inflated page view; each lookup is required, so a
 * missing id throws at bind time.
 */
public class ProfileFragment_ViewBinding implements Unbinder
{
    private ProfileFragment target;

    @UiThread
    public ProfileFragment_ViewBinding(ProfileFragment target, View source)
    {
        this.target = target;

        // Passing the class checks the type of the view found, so an id that names a different
        // widget fails here instead of at the first setText or image load.
        target.avatarImageView = Utils.findRequiredViewAsType(source, R.id.profile_avatar_imageview, "field 'avatarImageView'", ImageView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.profile_name_textview, "field 'nameTextView'", TextView.class);
        target.emailTextView = Utils.findRequiredViewAsType(source, R.id.profile_email_textview, "field 'emailTextView'", TextView.class);
        target.locationTextView = Utils.findRequiredViewAsType(source, R.id.profile_location_textview, "field 'locationTextView'", TextView.class);
        target.birthdayTextView = Utils.findRequiredViewAsType(source, R.id.profile_birthday_textview, "field 'birthdayTextView'", TextView.class);
        target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.profile_description_textview, "field 'descriptionTextView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ProfileFragment target = this.target;
        // A second unbind on the same binding throws, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing all six fields releases the old layout's views. Filling the views after this
        // point would hit null references.
        target.avatarImageView = null;
        target.nameTextView = null;
        target.emailTextView = null;
        target.locationTextView = null;
        target.birthdayTextView = null;
        target.descriptionTextView = null;
    }
}
