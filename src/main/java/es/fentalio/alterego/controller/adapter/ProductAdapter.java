/*
 * Fills a product grid. getView reuses or inflates a cell, sets its name, reference and image, and
 * installs a click that opens ProductDetailsActivity with the product as an extra. The other
 * extras depend on the adapter type chosen at construction. NORMAL takes the catalog and family
 * from the hosting ProductActivity, while SEARCH takes the family from the product and sends no
 * catalog. A fromSearch flag tells the details screen which of the two paths was taken.
 */
package es.fentalio.alterego.controller.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import es.fentalio.alterego.R;
import es.fentalio.alterego.controller.ProductActivity;
import es.fentalio.alterego.controller.ProductDetailsActivity;
import es.fentalio.alterego.model.Product;
import es.fentalio.alterego.service.GlideImageLoadingService;

import java.util.ArrayList;

/**
 * Product grid cells; a tap opens the product's details.
 */
public class ProductAdapter extends BaseAdapter {

    /**
     * NORMAL: the activity is a ProductActivity, whose catalog and family go along. SEARCH: the
     * product's own family, no catalog.
     */
    public enum AdapterType {
        NORMAL, SEARCH
    }

    Activity activity;
    ArrayList<Product> list;
    /**
     * Fixed for the adapter's whole life. It decides which extras a click sends and whether the
     * activity is cast to ProductActivity.
     */
    AdapterType adapterType;

    public ProductAdapter(Activity activity, ArrayList<Product> list, AdapterType adapterType) {
        this.activity = activity;
        this.list = list;
        this.adapterType = adapterType;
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
        // Recycled cells are reused. Text, image and listener are all reassigned, so a reused cell
        // opens the product now at its position.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.cell_product, parent, false);
        }
        final Product product = list.get(position);

        ((TextView) convertView.findViewById(R.id.productcell_name_textview)).setText(product.getName());
        ((TextView) convertView.findViewById(R.id.productcell_reference_textview)).setText(product.getReference());
        ImageView imageView = convertView.findViewById(R.id.productcell_image_imageview);
        new GlideImageLoadingService(activity).loadImage(product.getImageUrl(), imageView);

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ProductDetailsActivity.class);
                intent.putExtra("product", product);
                if (adapterType == AdapterType.NORMAL) {
                    // This cast holds only when the activity really is a ProductActivity. A NORMAL
                    // adapter inside any other activity throws ClassCastException on the first
                    // tap.
                    ProductActivity productActivity = (ProductActivity) activity;
                    intent.putExtra("catalog", productActivity.catalog);
                    intent.putExtra("productFamily", productActivity.productFamily);
                    intent.putExtra("fromSearch", false);
                } else {
                    // Search results can come from many families, so each product supplies its own
                    // family.
                    intent.putExtra("productFamily", product.getProductFamily());
                    intent.putExtra("fromSearch", true);
                }
                activity.startActivity(intent);
                // 0 and 0 suppress the transition animation.
                activity.overridePendingTransition(0, 0);
            }
        });
        return convertView;
    }
}
