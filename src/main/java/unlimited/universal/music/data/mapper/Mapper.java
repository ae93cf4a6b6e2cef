/*
 * Base for converting between a source model From and a target model To, with list helpers built
 * on the single-item methods. Subclasses set clientId themselves and use it in their mapping.
 */
package unlimited.universal.music.data.mapper;

import java.util.ArrayList;
import java.util.List;

public abstract class Mapper<To, From> {

    protected String clientId;

    public abstract To map(From from);

    public abstract From reverse(To to);

    /**
     * A null list gives null. Null elements and elements that map to null are dropped, so [a,
     * null, b] where b maps to null gives [map(a)].
     */
    public List<To> map(List<From> fromList) {
        List<To> list = null;
        if (fromList != null) {
            list = new ArrayList<>(fromList.size());

            for (From from : fromList) {
                if (from != null) {
                    To to = map(from);
                    if (to != null) {
                        list.add(to);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Unlike map, this keeps every element, nulls included, so the output is always the same size
     * as a non-null input.
     */
    public List<From> reverse(List<To> toList) {
        List<From> list = null;
        if (toList != null) {
            list = new ArrayList<>(toList.size());

            for (To to : toList) {
                From from = reverse(to);
                list.add(from);
            }
        }
        return list;
    }
}
