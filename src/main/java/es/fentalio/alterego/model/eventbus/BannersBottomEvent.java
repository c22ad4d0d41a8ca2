/*
 * Serializable event that wraps a list of banners, with Lombok-generated accessors, equals and
 * hashCode.
 */
package es.fentalio.alterego.model.eventbus;

import es.fentalio.alterego.model.Banner;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class BannersBottomEvent implements Serializable {
    private List<Banner> banners;
}
