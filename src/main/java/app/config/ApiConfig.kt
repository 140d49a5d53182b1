/*
 * Picks service URLs by environment: Environment.isTest() selects test hosts, otherwise production
 * hosts.
 */
package app.config

import app.env.Environment

object ApiConfig {
    fun getTestingListUrl(): String {
        val base = if (Environment.isTest()) "http://203.0.113.10:9200/" else "https://api.naming-service.example/"
        // Each base ends in a slash, so the path needs none.
        return base + "testing/getTestingListData"
    }

    fun getBaseUrl(): String {
        return if (Environment.isTest()) "http://test.content-service.example/" else "https://events.naming-service.example/"
    }
}
