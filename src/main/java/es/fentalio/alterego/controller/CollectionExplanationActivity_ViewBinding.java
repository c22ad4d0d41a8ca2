/*
 * Assigns CollectionExplanationActivity's three @BindView fields from views found under a root
 * view, and clears them again in unbind. The one-argument form uses the window's decor view as the
 * root, so the content view must already be set.
 */
package es.fentalio.alterego.controller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import es.fentalio.alterego.R;

public class CollectionExplanationActivity_ViewBinding implements Unbinder {
    private CollectionExplanationActivity target;

    @UiThread
    public CollectionExplanationActivity_ViewBinding(CollectionExplanationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CollectionExplanationActivity_ViewBinding(CollectionExplanationActivity target, View source) {
        this.target = target;
        // A missing id or a view of the wrong type stops binding with an exception that names the
        // field.
        target.headerLinearLayout  = Utils.findRequiredViewAsType(source, R.id.collection_header_linearlayout, "field 'headerLinearLayout'", LinearLayout.class);
        target.collectionNameTv = Utils.findRequiredViewAsType(source, R.id.collection_name_textview, "field 'collectionNameTv'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.collection_explanation_listview, "field 'listView'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CollectionExplanationActivity target = this.target;
        // Only one unbind per instance; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerLinearLayout = null;
        target.collectionNameTv = null;
        target.listView = null;
    }
}
