/*
 * Gson-mapped feature with an id, a type and a magnitude, plus a measurement field filled from the
 * "data_type" key.
 */
package es.fentalio.alterego.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class Feature implements Serializable {
    public Feature () {
    }


    @SerializedName("id")
    private Long id;

    @SerializedName("type")
    private String type;

    @SerializedName("data_type")
    private String measurement;

    @SerializedName("magnitude")
    private String magnitude;
}
