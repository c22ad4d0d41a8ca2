/*
 * Serializable event that carries a boxed position, so the position may be null.
 */
package es.fentalio.alterego.model.eventbus;

import java.io.Serializable;

import lombok.Data;

@Data
public class SelectItemEvent implements Serializable {
  private Integer position;

}
