package unnamed

import com.elrinix.app.podcast.model.HomePageItem
import com.elrinix.app.podcast.model.HomePageResult
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

internal class FetchHomePageLambda(
    private val viewModel: HomePodcastViewModel,
    private val result: ObjectHolder,
) {
    suspend fun run() {
        viewModel.loading.value = true
        withContext(Dispatchers.IO) {
            loadHomePage(result, viewModel)
        }
        viewModel.loading.value = false

        val homePageResult = result.value as? HomePageResult
        // A result with no error is treated as success.
        if (homePageResult?.error == null) {
            viewModel.loadingState.value = result.value
            Logger2.debug("home page result = %s", result.value)
            val hr = result.value as HomePageResult
            val sz = hr.categories.size
            Logger2.debug("categories size = %d", sz)
            // A single category named "no-folder" means podcasts are listed without any category
            // header.
            var isDirectPodcasts = sz == 1 && hr.categories[0].name == "no-folder"
            val items = ArrayList<HomePageItem>()
            for (c in hr.categories) {
                Logger2.debug("categories = %s", c)
                if (!isDirectPodcasts) {
                    // Type 0 rows are category headers and type 1 rows are podcasts. For example,
                    // categories of 2 and 1 podcasts give 5 rows.
                    items.add(HomePageItem(0, null, c))
                }
                val pcSize = c.podcasts.size
                Logger2.debug("podcasts size = %d", pcSize)
                for (p in c.podcasts) {
                    items.add(HomePageItem(1, p, null))
                }
            }
            viewModel.homeItems.value = items
            Logger2.debug("item size = %d", items.size)
        } else {
            val he = result.value as? HomePageResult
            viewModel.errorMessage.value = he?.error
        }
    }
}
