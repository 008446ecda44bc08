/*
 * Maps a list to a single result of any type.
 */
package unnamed;

import java.util.List;

public interface ListMapper {

    public Object mapList(final List mappable);

}
