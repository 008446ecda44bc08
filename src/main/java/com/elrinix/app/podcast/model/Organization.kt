/*
 * Gson-mapped organization; orgName, orgLogo and loginCode read snake_case JSON keys, while name,
 * code and domain use their own property names.
 */
package com.elrinix.app.podcast.model

import com.google.gson.annotations.SerializedName

data class Organization(
    var name: String,
    @SerializedName("organization_name")
    var orgName: String,
    @SerializedName("organization_logo")
    var orgLogo: String,
    var code: String,
    @SerializedName("login_code")
    var loginCode: String,
    var domain: String
)
