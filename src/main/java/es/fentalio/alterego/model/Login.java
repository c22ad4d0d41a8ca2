package es.fentalio.alterego.model;

import java.io.Serializable;

import lombok.Data;

/**
 * Credentials sent to the login call; kept in Session, so it must stay Serializable.
 */
@Data
public class Login implements Serializable {
    private String username;
    private String password;
}
