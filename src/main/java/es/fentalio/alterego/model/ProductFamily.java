/*
 * Holds one product family as Gson maps it from JSON, with Lombok-generated accessors and
 * equality.
 */
package es.fentalio.alterego.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.joda.time.DateTime;

@Data
@EqualsAndHashCode
public class ProductFamily implements Serializable {

    private Long id;
    private String name;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("created_at")
    private DateTime createdAt;
    @SerializedName("updated_at")
    private DateTime updatedAt;
    /**
     * Equality covers the timestamps too, so copies differing only in deletedAt compare unequal.
     */
    @SerializedName("deleted_at")
    private DateTime deletedAt;
}
