package provider

/**
 * The app's server address. It comes from one setting, the Java system property
 * `yoyo.server.url` (default http://127.0.0.1:8080/); it ends with "/" as Retrofit needs.
 */
object DeviceIdProvider {

    const val SERVER_URL_PROPERTY = "yoyo.server.url"

    /**
     * Read on every call; when the property is unset the default is returned.
     */
    @JvmStatic
    fun baseUrl(): String = System.getProperty(SERVER_URL_PROPERTY, "http://127.0.0.1:8080/")
}
