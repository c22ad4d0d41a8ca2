/*
 * Serializable event that carries one product, with Lombok-generated accessors and equality.
 */
package es.fentalio.alterego.model.eventbus;

import es.fentalio.alterego.model.Product;

import java.io.Serializable;

import lombok.Data;

@Data
public class ProductEvent implements Serializable {
  private Product product;

}
