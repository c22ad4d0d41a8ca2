/*
 * Gson-mapped barcode record pairing a numeric id with the code string read from the "barcode"
 * key.
 */
package es.fentalio.alterego.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class Barcode implements Serializable {

    public Barcode() {}

    @SerializedName("id")
    private Long id;

    @SerializedName("barcode")
    private String code;
}
