package unnamed

import com.elrinix.app.podcast.model.ListeningAnalysisResult

/**
 * Adds no members, so everything comes from kk2 for this type.
 */
class ListeningAnalysisResultHolder : kk2<ListeningAnalysisResult>()
