/*
 * Gson-mapped catalog record with an id, a name, an image URL and Joda DateTime timestamps; Lombok
 * @Data generates accessors, equals and hashCode.
 */
package es.fentalio.alterego.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

import org.joda.time.DateTime;

@Data
public class Catalog implements Serializable {

    public Catalog() {}

    @SerializedName("id")
    private Long id;

    @SerializedName("name")
    private String name;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("created_at")
    private DateTime createdAt;

    @SerializedName("updated_at")
    private DateTime updatedAt;

    /**
     * Stays null when the JSON leaves this key out.
     */
    @SerializedName("deleted_at")
    private DateTime deletedAt;
}
