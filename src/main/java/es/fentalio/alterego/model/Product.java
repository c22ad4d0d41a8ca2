/*
 * Holds one product as Gson reads or writes it in JSON, with Lombok generating accessors, equality
 * and hashing over every field, and nests a family, a video, barcodes and features.
 */
package es.fentalio.alterego.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.Setter;

import org.joda.time.DateTime;

@Data
@EqualsAndHashCode
public class Product implements Serializable {

    private Long id;
    private String name;
    private String reference;
    /**
     * Keys come from the annotations, so renaming an annotated field keeps the JSON format, while
     * renaming an unannotated one like name changes it.
     */
    @SerializedName("tax_base")
    private Float base;
    @SerializedName("vat_amount")
    private Float tax;
    @SerializedName("vat_type")
    private Integer taxPercentage;
    @SerializedName("sale_price")
    private Float price;
    private String description;
    @SerializedName("short_description")
    private String alternative;
    @Setter
    @SerializedName("product_family")
    private ProductFamily productFamily;
    private Video video;
    @SerializedName("datasheet_url")
    private String pdfUrl;
    @SerializedName("created_at")
    private DateTime createdAt;
    @SerializedName("updated_at")
    private DateTime updatedAt;
    @SerializedName("deleted_at")
    private DateTime deletedAt;
    @SerializedName("image_url")
    private String imageUrl;
    /**
     * Equality compares these lists element by element and in order.
     */
    private List<Barcode> barcodes;
    private List<Feature> features;

}
