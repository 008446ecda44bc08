/*
 * Checks CacheManager's time-limited entries: a value put with a lifetime of 1 is gone after a
 * 1100 ms sleep. A value put with no lifetime is still there.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.testing.PlayerServiceHost;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The "PbAcache" cache: a value put with a lifetime is gone once it has passed; one without stays. */
@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {
    @Rule
    public final PlayerServiceHost player = new PlayerServiceHost();

    @Test
    public void valuesExpireAfterTheirLifetime() throws Exception {
        CacheManager cache = CacheManager.get(App.context, "PbAcache");
        // The lifetime comes first. The 1100 ms sleep passes a one-second lifetime with a 100 ms
        // margin.
        cache.put(1, "company_category_update_time", "timeout");
        cache.put("home_page_result_key", "{}");

        assertEquals("timeout", cache.getAsString("company_category_update_time"));
        Thread.sleep(1100);
        assertNull(cache.getAsString("company_category_update_time"));
        // The entry put without a lifetime survives the same wait.
        assertEquals("{}", cache.getAsString("home_page_result_key"));
    }
}
