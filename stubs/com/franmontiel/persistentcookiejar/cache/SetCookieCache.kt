// Stand-in for PersistentCookieJar's SetCookieCache (com.franmontiel, not on Maven Central), written from this app's callers.
package com.franmontiel.persistentcookiejar.cache

import okhttp3.Cookie

/** In-memory cookies; a new cookie replaces the one with the same name, domain, path, secure and host-only flags. */
class SetCookieCache : MutableIterable<Cookie> {

    private val cookies = LinkedHashMap<String, Cookie>()

    fun addAll(newCookies: Collection<Cookie>) {
        for (cookie in newCookies) {
            val key = key(cookie)
            cookies.remove(key) // keep the newest last
            cookies[key] = cookie
        }
    }

    override fun iterator(): MutableIterator<Cookie> = cookies.values.iterator()

    private fun key(c: Cookie) = "${c.name}|${c.domain}|${c.path}|${c.secure}|${c.hostOnly}"
}
