/*
 * Holds one image URL per home section, read from upper-case JSON keys; HomeManagers downloads
 * each non-null URL into its matching slot.
 */
package es.fentalio.alterego.model;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class Homes {

    @SerializedName("COLLECTIONS")
    public String collections;

    @SerializedName("CATALOG")
    public String catalogo;

    @SerializedName("TRAINING")
    public String training;

    @SerializedName("PROMOTIONS")
    public String promotions;
}
