/*
 * Holds one training item as Gson maps it from JSON, with Lombok-generated accessors and equality.
 */
package es.fentalio.alterego.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.joda.time.DateTime;

@Data
@EqualsAndHashCode
public class Training implements Serializable {

    private Long id;
    private String name;
    @SerializedName("datasheet_url")
    private String pdfUrl;
    @SerializedName("created_at")
    private DateTime createdAt;
    @SerializedName("updated_at")
    private DateTime updatedAt;
    @SerializedName("deleted_at")
    private DateTime deletedAt;
    /**
     * No annotation, so the JSON key is video; equality also compares the nested Video.
     */
    private Video video;
}
