/*
 * Carries one nullable url, on top of whatever CommonBean supplies.
 */
package com.elrinix.app.podcast.model

import com.elrinix.app.podcast.model.json.CommonBean

data class AppLinkResult(
    var url: String?
): CommonBean()
