/*
 * Gson-mapped login reply; @SerializedName maps the snake_case JSON keys session_id and user_id
 * onto the camelCase fields.
 */
package es.fentalio.alterego.model.response;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class LoginResponse {
    private String token;
    @SerializedName("session_id")
    private String sessionId;
    @SerializedName("user_id")
    private Integer userId;
}
