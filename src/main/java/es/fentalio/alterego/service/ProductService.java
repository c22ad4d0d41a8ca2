/*
 * Loads catalog, product family and product data from the API on background threads, each behind a
 * progress dialog. Results reach the main thread in one of three ways: as EventBus events, as
 * buttons added to a caller's layout, or as in-place updates of a list backing a caller's adapter.
 * Requests carry the session token and country; families are requested by catalog id and products
 * by family id, so navigation moves from catalog to family to product. A failed request leaves the
 * caller's views and lists unchanged, except for search, which then shows its empty state.
 */
package es.fentalio.alterego.service;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;

import es.fentalio.alterego.R;
import es.fentalio.alterego.Session;
import es.fentalio.alterego.controller.ProductActivity;
import es.fentalio.alterego.model.Catalog;
import es.fentalio.alterego.model.Product;
import es.fentalio.alterego.model.ProductFamily;
import es.fentalio.alterego.model.eventbus.CatalogEvent;
import es.fentalio.alterego.model.eventbus.ProductEvent;
import es.fentalio.alterego.service.tool.ProgressBarTool;
import es.fentalio.alterego.service.tool.RetrofitTool;

import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class ProductService {

    /**
     * Posts the catalogs as a CatalogEvent. On failure the dialog still closes, but no event is
     * posted.
     */
    public static void getCatalogs(final Activity activity) {
        final Dialog dialog = ProgressBarTool.create(activity);
        dialog.show();

        final AsyncTask<Void, Void, List<Catalog>> task = new AsyncTask<Void, Void, List<Catalog>>() {

            @Override
            protected List<Catalog> doInBackground(final Void... params) {
                List<Catalog> list = null;

                try {
                    final Call<List<Catalog>> call =
                            RetrofitTool.getInstance().apiRepository.getCatalogs(Session.getInstance().token, Session.getCountry());
                    final Response<List<Catalog>> response = call.execute();
                    list = response.body();
                } catch (final IOException e) {
                    e.printStackTrace();
                }

                return list;
            }

            @Override
            protected void onPostExecute(final List<Catalog> list) {
                dialog.dismiss();

                if (list != null) {
                    CatalogEvent catalogEvent = new CatalogEvent();
                    catalogEvent.setCatalogs(list);

                    EventBus.getDefault().post(catalogEvent);
                }
            }
        };

        task.execute();
    }

    /**
     * Adds one button per family of the catalog to parentLayout. Existing children are kept, so
     * each call appends another set of buttons.
     */
    public static void getProductFamilies(final Activity activity, final Catalog catalog, final LinearLayout parentLayout) {
        final Dialog dialog = ProgressBarTool.create(activity);
        dialog.show();

        final AsyncTask<Void, Void, List<ProductFamily>> task = new AsyncTask<Void, Void, List<ProductFamily>>() {

            @Override
            protected List<ProductFamily> doInBackground(final Void... params) {
                List<ProductFamily> list = null;

                try {
                    final Call<List<ProductFamily>> call =
                            RetrofitTool.getInstance().apiRepository.getProductFamilies(Session.getInstance().token, Session.getCountry(), catalog.getId());
                    final Response<List<ProductFamily>> response = call.execute();
                    list = response.body();
                } catch (final IOException e) {
                    e.printStackTrace();
                }

                return list;
            }

            @Override
            protected void onPostExecute(final List<ProductFamily> list) {
                dialog.dismiss();

                if (list != null) {
                    for (final ProductFamily productFamily : list) {
                        // Inflating with a null parent gives the view no layout params, so addView
                        // later supplies parentLayout's default ones.
                        final View linearLayout =
                                LayoutInflater.from(activity).inflate(R.layout.widget_button_black, null);
                        final Button button = linearLayout.findViewById(R.id.button);
                        button.setText(productFamily.getName());
                        // Each listener captures its own family, so a tap opens ProductActivity
                        // with that family and the shared catalog as extras. putExtra only accepts
                        // such objects if they are Serializable or Parcelable.
                        button.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                final Intent intent = new Intent(activity, ProductActivity.class);
                                intent.putExtra("productFamily", productFamily);
                                intent.putExtra("catalog", catalog);
                                activity.startActivity(intent);
                                activity.overridePendingTransition(0, 0);
                            }
                        });

                        parentLayout.addView(linearLayout);
                    }
                }
            }
        };

        task.execute();
    }

    /**
     * Replaces the contents of items with the products of productFamily. items must be the same
     * list instance the adapter reads for the refresh to show.
     */
    public static void getProducts(final Activity activity, final BaseAdapter adapter, final GridView gridView, final List<Product> items, final ProductFamily productFamily) {
        final Dialog dialog = ProgressBarTool.create(activity);
        dialog.show();

        final AsyncTask<Void, Void, List<Product>> task = new AsyncTask<Void, Void, List<Product>>() {
            @Override
            protected List<Product> doInBackground(final Void... params) {
                List<Product> list = null;

                try {
                    final Call<List<Product>> call =
                            RetrofitTool.getInstance().apiRepository.getProducts(Session.getInstance().token, Session.getCountry(), productFamily.getId());
                    final Response<List<Product>> response = call.execute();
                    list = response.body();
                } catch (final IOException e) {
                    e.printStackTrace();
                }

                return list;
            }

            @Override
            protected void onPostExecute(final List<Product> list) {
                dialog.dismiss();

                if (list != null) {
                    // Clearing and refilling in place, instead of assigning a new list, keeps the
                    // adapter's reference valid. With three old items and five returned, items
                    // ends up holding exactly the five.
                    items.clear();
                    items.addAll(list);

                    // The adapter is notified only after items has changed, and this runs on the
                    // main thread.
                    adapter.notifyDataSetChanged();
                    gridView.invalidateViews();
                    gridView.refreshDrawableState();
                }
            }
        };

        task.execute();
    }

    /**
     * Searches by textSearch and switches the screen between the results grid and emptyLayout.
     */
    public static void getProductsFromSearch(final Activity activity, final BaseAdapter adapter, final GridView gridView, final LinearLayout emptyLayout, final FrameLayout parentGridLayout, final List<Product> items, final String textSearch) {
        final Dialog dialog = ProgressBarTool.create(activity);
        dialog.show();

        final AsyncTask<Void, Void, List<Product>> task = new AsyncTask<Void, Void, List<Product>>() {
            @Override
            protected List<Product> doInBackground(final Void... params) {
                List<Product> list = null;

                try {
                    final Call<List<Product>> call =
                            RetrofitTool.getInstance().apiRepository.getProductsFromSearch(Session.getInstance().token, Session.getCountry(), textSearch);
                    final Response<List<Product>> response = call.execute();
                    list = response.body();
                } catch (final IOException e) {
                    e.printStackTrace();
                }

                return list;
            }

            @Override
            protected void onPostExecute(final List<Product> list) {
                dialog.dismiss();

                // A null list (from a failure) and an empty list both show the empty state. In
                // that case items keeps its previous contents, hidden along with the grid.
                if (list != null && list.size() > 0) {
                    emptyLayout.setVisibility(View.GONE);
                    parentGridLayout.setVisibility(View.VISIBLE);

                    items.clear();
                    items.addAll(list);

                    adapter.notifyDataSetChanged();
                    gridView.invalidateViews();
                    gridView.refreshDrawableState();
                } else {
                    emptyLayout.setVisibility(View.VISIBLE);
                    parentGridLayout.setVisibility(View.GONE);
                }
            }
        };

        task.execute();
    }


    /**
     * Requests one product by family id and item id and posts the full record as a ProductEvent.
     * The item argument only supplies the id.
     */
    public static void getProduct(final Activity activity, final ProductFamily productFamily, final Product item) {
        final Dialog dialog = ProgressBarTool.create(activity);
        dialog.show();

        final AsyncTask<Void, Void, Product> task = new AsyncTask<Void, Void, Product>() {
            @Override
            protected Product doInBackground(final Void... params) {
                Product product = null;

                try {
                    final Call<Product> call =
                            RetrofitTool.getInstance().apiRepository.getProduct(Session.getInstance().token, Session.getCountry(), productFamily.getId(), item.getId());
                    final Response<Product> response = call.execute();
                    product = response.body();
                } catch (final IOException e) {
                    e.printStackTrace();
                }

                return product;
            }

            @Override
            protected void onPostExecute(final Product result) {
                dialog.dismiss();

                // A failure closes the dialog and posts nothing.
                if (result != null) {
                    ProductEvent productEvent = new ProductEvent();
                    productEvent.setProduct(result);

                    EventBus.getDefault().post(productEvent);
                }
            }
        };

        task.execute();
    }

}
