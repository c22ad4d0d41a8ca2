/*
 * Serializable event that wraps a list of catalogs, with accessors and equality generated by
 * Lombok.
 */
package es.fentalio.alterego.model.eventbus;

import es.fentalio.alterego.model.Catalog;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class CatalogEvent implements Serializable {
  private List<Catalog> catalogs;

}
