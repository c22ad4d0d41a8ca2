/*
 * Serializable event that wraps a list of banners; Lombok @Data supplies its accessors and
 * equality.
 */
package es.fentalio.alterego.model.eventbus;

import es.fentalio.alterego.model.Banner;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class BannersEvent implements Serializable {
    private List<Banner> banners;
}
