/*
 * Holds one video's metadata decoded from JSON by Gson, with Lombok @Data generating accessors and
 * field-wise equality.
 */
package es.fentalio.alterego.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

import org.joda.time.DateTime;

@Data
public class Video implements Serializable {
    private Long id;
    private String name;
    /**
     * The JSON key url_video lands here.
     */
    @SerializedName("url_video")
    private String videoUrl;
    private Integer views;
    @SerializedName("created_at")
    private DateTime createdAt;
    @SerializedName("updated_at")
    private DateTime updatedAt;
    @SerializedName("deleted_at")
    private DateTime deletedAt;
    /**
     * Gson fills thumbnailUrl from the key snapshot, so searches by JSON key must use that name.
     */
    @SerializedName("snapshot")
    private String thumbnailUrl;
    @SerializedName("url_video_embed")
    private String videoUrlEmbbeded;
}
