/*
 * Sets up an activity's header bar. The left button either opens the side drawer or acts as back,
 * the logo returns to the first page of MainActivity, and the search button opens
 * SearchController. The views are bound from the activity's own layout, so the activity's content
 * must already be set when this object is built. Whether a drawer is passed in decides how the
 * left button behaves.
 */
package es.fentalio.alterego.controller.widget;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import es.fentalio.alterego.R;
import es.fentalio.alterego.controller.MainActivity;
import es.fentalio.alterego.controller.SearchController;

public class HeaderController
{
    @BindView(R.id.header_menu_imageview)
    ImageView menuImageView;
    @BindView(R.id.header_logo_imageview)
    ImageView logoImageView;
    @BindView(R.id.header_search_imageview)
    public ImageView searchImageView;

    public HeaderController(final Activity activity, final ViewPager viewPager, final DrawerLayout drawerLayout)
    {
        ButterKnife.bind(this, activity);

        // With no drawer, the menu icon becomes a back arrow; passing zero to the transition call
        // turns off the exit animation.
        if (drawerLayout == null)
        {
            menuImageView.setImageResource(R.drawable.icon_back);
            menuImageView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view) {
                    activity.onBackPressed();
                    activity.overridePendingTransition(0, 0);
                }
            });
        }
        else
        {
            menuImageView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view) {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
            });
        }
        logoImageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // Inside MainActivity the logo only moves the pager back to page 0, and does
                // nothing if it is already there; the pager is read on this branch alone.
                if (activity instanceof MainActivity)
                {
                    if (viewPager.getCurrentItem() != 0)
                        viewPager.setCurrentItem(0);
                }
                else
                {
                    Intent intent = new Intent(activity, MainActivity.class);
                    // NEW_TASK together with CLEAR_TASK drops the current back stack, so the new
                    // MainActivity is the only one left, and finish then closes this activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(0, 0);
                    activity.finish();
                }
            }
        });
        searchImageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                System.out.println("hello search");
                Intent intent = new Intent(activity, SearchController.class);
                activity.startActivity(intent);
                activity.overridePendingTransition(0, 0);
            }
        });

        // Inside SearchController itself, the search entry is hidden.
        if (activity instanceof SearchController)
            searchImageView.setVisibility(View.GONE);
    }
}
