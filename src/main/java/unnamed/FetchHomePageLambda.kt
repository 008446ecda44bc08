package unnamed

import com.elrinix.app.podcast.model.HomePageItem
import com.elrinix.app.podcast.model.HomePageResult
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal class FetchHomePageLambda(
    private val viewModel: HomePodcastViewModel,
    private val result: ObjectHolder,
    private val forceRefresh: Boolean = false,
) {
    suspend fun run() {
        viewModel.loading.value = true
        withContext(Dispatchers.IO) {
            result.value = viewModel.repository.loadHomePage(viewModel.getApplication<android.app.Application>(), forceRefresh)
        }
        viewModel.loading.value = false

        val homePageResult = result.value as? HomePageResult
        // A result with no error is treated as success; no result at all (no cache, request
        // failed) is a failure.
        if (homePageResult != null && homePageResult.error == null) {
            viewModel.loadingState.value = result.value
            Logger2.debug("home page result = %s", result.value)
            val hr = result.value as HomePageResult
            // A missing category list, a null category or one without podcasts adds no rows.
            val categories = hr.categories.orEmpty().filterNotNull()
            val sz = categories.size
            Logger2.debug("categories size = %d", sz)
            // A single category named "no-folder" means podcasts are listed without any category
            // header.
            var isDirectPodcasts = sz == 1 && categories[0].name == "no-folder"
            val items = ArrayList<HomePageItem>()
            for (c in categories) {
                Logger2.debug("categories = %s", c)
                if (!isDirectPodcasts) {
                    // Type 0 rows are category headers and type 1 rows are podcasts. For example,
                    // categories of 2 and 1 podcasts give 5 rows.
                    items.add(HomePageItem(0, null, c))
                }
                val pcSize = c.podcasts?.size ?: 0
                Logger2.debug("podcasts size = %d", pcSize)
                for (p in c.podcasts.orEmpty()) {
                    items.add(HomePageItem(1, p, null))
                }
            }
            // Company playlists follow the categories, each a whole row.
            hr.playlists?.forEach { items.add(HomePageItem(2, null, null, it)) }
            viewModel.homeItems.value = items
            // the stored new-episode counts of the new items
            viewModel.refreshNewCounts()
            Logger2.debug("item size = %d", items.size)
        } else {
            val he = result.value as? HomePageResult
            viewModel.errorMessage.value = he?.error
        }
    }
}

/**
 * Loads the home page for HomePageActivity and the home tab: from the cache, or from the
 * server when the cache is missing, timed out or forceRefresh is set.
 */
suspend fun HomePodcastViewModel.fetchHomePage(forceRefresh: Boolean = false) {
    FetchHomePageLambda(this, ObjectHolder(), forceRefresh).run()
}
