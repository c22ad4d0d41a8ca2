/*
 * Gson-mapped collection record with a name, an image URL and timestamps. It links a Video both by
 * id and as an embedded object, and adds arrays of slideshow image URLs and videos.
 */
package es.fentalio.alterego.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

import org.joda.time.DateTime;

@Data
public class Collection implements Serializable {

    public Collection() {}

    @SerializedName("id")
    private Long id;

    @SerializedName("name")
    private String name;

    @SerializedName("video_id")
    private Long videoId;

    @SerializedName("created_at")
    private DateTime createdAt;

    @SerializedName("updated_at")
    private DateTime updatedAt;

    @SerializedName("deleted_at")
    private DateTime deletedAt;

    @SerializedName("video")
    private Video video;

    @SerializedName("image_url")
    private String imageUrl;

    /**
     * Both arrays stay null, not empty, when their key is absent from the JSON.
     */
    @SerializedName("image_slideshow")
    private String[] imageSlideshow;

    @SerializedName("videos")
    private Video[] videos;
}
