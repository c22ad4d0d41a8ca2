/*
 * Holds a user profile decoded from JSON by Gson; Lombok @Data derives accessors, equals, hashCode
 * and toString from every field.
 */
package es.fentalio.alterego.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

import org.joda.time.DateTime;

@Data
public class User implements Serializable {
    private Long id;
    private String name;
    private String location;
    private String email;
    private String avatar;
    /**
     * Kept as a plain string, unlike the Joda DateTime timestamps below.
     */
    private String birthday;
    private String description;
    @SerializedName("created_at")
    private DateTime createdAt;
    @SerializedName("updated_at")
    private DateTime updatedAt;
    @SerializedName("deleted_at")
    private DateTime deletedAt;
}
