/*
 * Drives the left navigation drawer. Fixed entries close the drawer and then switch the main pager
 * to a page index, open a privacy web page, or ask the user to confirm logout. createCatalogs adds
 * one button per catalog, and each opens ProductFamilyActivity for that catalog. Views are bound
 * from the activity's layout, so the drawer content must be inflated first. The indexes 0 to 5 tie
 * these buttons to the pager's page order, so reordering pages means updating these listeners.
 */
package es.fentalio.alterego.controller.widget;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import es.fentalio.alterego.BuildConfig;
import es.fentalio.alterego.R;
import es.fentalio.alterego.controller.ProductFamilyActivity;
import es.fentalio.alterego.model.Catalog;
import es.fentalio.alterego.service.LoginService;
import es.fentalio.alterego.service.tool.DialogTool;
import es.fentalio.alterego.service.tool.WebTool;

import java.util.List;

public class SideMenuController
{
    @BindView(R.id.sidemenu_logo_linearlayout) LinearLayout logoLinearLayout;
    @BindView(R.id.sidemenu_catalog_button) Button catalogButton;
    @BindView(R.id.sidemenu_catalogfamilies_linearlayout) LinearLayout catalogFamiliesLinearLayout;
    @BindView(R.id.sidemenu_collections_button) Button collectionsButton;
    @BindView(R.id.sidemenu_training_button) Button trainingButton;
    @BindView(R.id.sidemenu_promos_button) Button promosButton;
    @BindView(R.id.sidemenu_account_button) Button accountButton;
    @BindView(R.id.sidemenu_profile_button) Button profileButton;
    @BindView(R.id.sidemenu_terms_button) Button termsButton;
    @BindView(R.id.sidemenu_logout_button) Button logoutButton;

    public SideMenuController(final Activity activity, final ViewPager viewPager, final DrawerLayout drawerLayout)
    {
        ButterKnife.bind(this, activity);

        logoLinearLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // Each entry closes the drawer before switching pages; the index selects the pager
                // page, here 0, the same page the header logo returns to.
                drawerLayout.closeDrawer(Gravity.LEFT);
                viewPager.setCurrentItem(0);
            }
        });
        catalogButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                viewPager.setCurrentItem(1);
            }
        });
        collectionsButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                viewPager.setCurrentItem(2);
            }
        });
        trainingButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                viewPager.setCurrentItem(3);
            }
        });
        promosButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                viewPager.setCurrentItem(4);
            }
        });
        // The account entry closes the drawer but switches no page; the next index, 5, belongs to
        // profile.
        accountButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                System.out.println("hello account");
            }
        });
        profileButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                viewPager.setCurrentItem(5);
            }
        });
        termsButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(Gravity.LEFT);
                // The page shown depends on the build: a case-insensitive match of the application
                // ID against the production ID picks the first page, and any other build gets the
                // second.
                if (BuildConfig.APPLICATION_ID.equalsIgnoreCase("es.fentalio.alterego_prod"))
                    WebTool.show(activity, "http://www.shop.example//privacy");
                else
                    WebTool.show(activity, "http://pre.shop.example//privacy");
            }
        });
        logoutButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(Gravity.LEFT);

                // Logout takes two steps: the drawer closes, then a dialog asks for confirmation,
                // and only its accept button calls LoginService.postLogout; the dialog is shown
                // after that listener is attached.
                DialogTool.DialogWidget dialogWidget = DialogTool.create(activity, activity.getString(R.string.dialog_exit_title), activity.getString(R.string.dialog_exit_message));
                dialogWidget.acceptButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view) {
                        LoginService.postLogout(activity);
                    }
                });
                dialogWidget.dialog.show();
            }
        });
    }

    /**
     * Appends rather than replaces: each call inflates one button per catalog into
     * catalogFamiliesLinearLayout, so calling it twice lists every catalog twice. An empty list
     * adds nothing, and a null list throws in the for loop.
     */
    public void createCatalogs(final Activity activity, List<Catalog> catalogs)
    {
        for (final Catalog catalog : catalogs)
        {
            // Inflating with a null parent means the row root's layout attributes from XML are not
            // applied; addView then gives the row the container's default layout params.
            View view = LayoutInflater.from(activity).inflate(R.layout.widget_sidemenu_button, null);
            Button button = view.findViewById(R.id.sidemenu_button);
            button.setText(catalog.getName());
            button.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    Intent intent = new Intent(activity, ProductFamilyActivity.class);
                    // The catalog travels as an extra under the key "catalog", so Catalog must be
                    // Serializable or Parcelable, and the receiving activity has to read that same
                    // key.
                    intent.putExtra("catalog", catalog);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(0, 0);
                }
            });
            catalogFamiliesLinearLayout.addView(view);
        }
    }
}
