/*
 * Provider whose create() returns a new, empty ArrayList on every call.
 */
package unnamed;

import java.util.ArrayList;

public final class ArrayListFactory implements ViewModelProvider2 {

    @Override
    public final Object create() {
        return new ArrayList();
    }
}
