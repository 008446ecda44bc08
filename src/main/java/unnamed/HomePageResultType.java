package unnamed;

import com.elrinix.app.podcast.model.HomePageResult;

import com.google.gson.reflect.TypeToken;

/**
 * Gson type of the cached home page (PbAcache key home_page_result_key).
 */
public final class HomePageResultType extends TypeToken<HomePageResult> {
}
