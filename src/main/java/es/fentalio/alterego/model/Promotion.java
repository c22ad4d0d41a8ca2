/*
 * Holds one promotion as Gson maps it from JSON, with Lombok-generated accessors and equality.
 */
package es.fentalio.alterego.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

import org.joda.time.DateTime;

@Data
@EqualsAndHashCode
public class Promotion implements Serializable {

    private Long id;
    private String name;
    /**
     * Serialized under the key pdf_url, unlike Product and Training, which map pdfUrl from
     * datasheet_url.
     */
    @SerializedName("pdf_url")
    private String pdfUrl;
    @SerializedName("created_at")
    private DateTime createdAt;
    @SerializedName("updated_at")
    private DateTime updatedAt;
    @SerializedName("deleted_at")
    private DateTime deletedAt;
}
