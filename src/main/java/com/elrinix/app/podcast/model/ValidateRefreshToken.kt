package com.elrinix.app.podcast.model

/**
 * valid defaults to true, so a default-constructed instance reads as valid.
 */
data class ValidateRefreshToken(// {"valid": true, "msg": "", "error": ""}
    var valid: Boolean = true,
    var msg: String ? = null,
    var error: String ? = null
) {
}
