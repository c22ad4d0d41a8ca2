/*
 * Serializable banner record; Gson fills imageUrl from the JSON key image_url.
 */
package es.fentalio.alterego.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class Banner implements Serializable {
    private Long id;
    private String url;
    @SerializedName("image_url")
    private String imageUrl;
}
