/*
 * Holds one training family decoded from JSON by Gson, with Lombok @Data generating accessors,
 * equals, hashCode and toString.
 */
package es.fentalio.alterego.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

import org.joda.time.DateTime;

@Data
public class TrainingFamily implements Serializable {
    private Long id;
    private String name;
    /**
     * Gson fills this from the snake_case key created_at, and the other timestamps map the same
     * way.
     */
    @SerializedName("created_at")
    private DateTime createdAt;
    @SerializedName("updated_at")
    private DateTime updatedAt;
    @SerializedName("deleted_at")
    private DateTime deletedAt;
}
