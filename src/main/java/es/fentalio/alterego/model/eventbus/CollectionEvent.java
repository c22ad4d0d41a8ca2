/*
 * Serializable event that wraps a list of collections; Lombok @Data supplies accessors, equals and
 * hashCode.
 */
package es.fentalio.alterego.model.eventbus;

import es.fentalio.alterego.model.Collection;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CollectionEvent implements Serializable {
  private List<Collection> collections;

}
