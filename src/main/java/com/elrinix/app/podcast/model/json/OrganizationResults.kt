/*
 * Holds an optional list of organizations as a JSON result that extends CommonBean.
 */
package com.elrinix.app.podcast.model.json

import com.elrinix.app.podcast.model.Organization

import java.util.ArrayList

data class OrganizationResults(var list: ArrayList<Organization>? = null): CommonBean()
