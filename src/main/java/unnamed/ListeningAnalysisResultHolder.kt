package unnamed

import com.elrinix.app.podcast.model.ListeningAnalysisResult
import com.google.gson.reflect.TypeToken

/**
 * Adds no members, so everything comes from TypeToken for this type.
 */
class ListeningAnalysisResultHolder : TypeToken<ListeningAnalysisResult>()
