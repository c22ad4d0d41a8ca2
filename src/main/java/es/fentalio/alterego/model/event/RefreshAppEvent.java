/*
 * Empty serializable event that carries no data; Lombok @Data generates equals, hashCode and
 * toString.
 */
package es.fentalio.alterego.model.event;

import java.io.Serializable;

import lombok.Data;

@Data
public class RefreshAppEvent implements Serializable {
}
