// Stand-in for PersistentCookieJar's SharedPrefsCookiePersistor (com.franmontiel, not on Maven Central), written from this app's callers.
package com.franmontiel.persistentcookiejar.persistence

import android.content.Context
import android.content.SharedPreferences
import okhttp3.Cookie
import okhttp3.HttpUrl

/** Stores cookies in SharedPreferences, each as its Set-Cookie header text. */
class SharedPrefsCookiePersistor(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE)

    fun loadAll(): List<Cookie> = prefs.all.mapNotNull { (key, value) ->
        val text = value as? String ?: return@mapNotNull null
        val url = HttpUrl.Builder().scheme("https").host(key.substringAfter("://").substringBefore('|').substringBefore('/'))
            .build()
        Cookie.parse(url, text)
    }

    fun saveAll(cookies: Collection<Cookie>) {
        val editor = prefs.edit()
        // Stores each cookie as Set-Cookie text, read back by Cookie.parse; the library stores
        // each cookie Java-serialized and hex-encoded.
        for (cookie in cookies) editor.putString(key(cookie), cookie.toString())
        editor.apply()
    }

    fun removeAll(cookies: Collection<Cookie>) {
        val editor = prefs.edit()
        for (cookie in cookies) editor.remove(key(cookie))
        editor.apply()
    }

    private fun key(c: Cookie) = "${if (c.secure) "https" else "http"}://${c.domain}${c.path}|${c.name}"
}
