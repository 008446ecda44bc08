/*
 * Gson-mapped reply saying whether the protected level can change.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName

/**
 * A missing flag stays false.
 */
data class CanChangeProtectedLevelResult(
    var error: String? = null,
    var msg: String? = null,
    @SerializedName("canChangeProtectedLevel")
    var canChangeProtectedLevel: Boolean = false
)
