package com.zalsarel.lxyzs.helper

import com.peltenia.video.app.util.KvStore

/**
 * One shared instance holds fixed lists of API and secret keys; each getter picks one key per
 * store and then keeps returning it from the key-value store.
 */
class LobsterHelper {
    // List of API Keys
    private val apiKeys = ArrayList<String>()

    // List of Secret Keys
    private val secretKeys = ArrayList<String>()

    companion object {
        // Keys for the local key-value store
        private const val SP_API_KEY = "SP_API_KEY"
        private const val SP_SECRET_KEY = "SP_SECRET_KEY"

        // Singleton instance
        private val instance = lazy {
            LobsterHelper()
        }

        // Get the singleton instance
        fun getInstance(): LobsterHelper {
            return instance.value
        }
    }

    // Initialization block
    init {
        // Populate the API Key list
        apiKeys.add("YOUR_API_KEY_01")
        apiKeys.add("YOUR_API_KEY_02")
        apiKeys.add("YOUR_API_KEY_03")
        apiKeys.add("YOUR_API_KEY_04")
        apiKeys.add("YOUR_API_KEY_05")
        apiKeys.add("YOUR_API_KEY_06")
        apiKeys.add("YOUR_API_KEY_07")
        apiKeys.add("YOUR_API_KEY_08")
        apiKeys.add("YOUR_API_KEY_09")
        apiKeys.add("YOUR_API_KEY_10")
        apiKeys.add("YOUR_API_KEY_11")
        apiKeys.add("YOUR_API_KEY_12")
        apiKeys.add("YOUR_API_KEY_13")
        apiKeys.add("YOUR_API_KEY_14")
        apiKeys.add("YOUR_API_KEY_15")
        apiKeys.add("YOUR_API_KEY_16")
        apiKeys.add("YOUR_API_KEY_17")
        apiKeys.add("YOUR_API_KEY_18")
        apiKeys.add("YOUR_API_KEY_19")
        apiKeys.add("YOUR_API_KEY_20")
        apiKeys.add("YOUR_API_KEY_21")
        apiKeys.add("YOUR_API_KEY_22")
        apiKeys.add("YOUR_API_KEY_23")
        apiKeys.add("YOUR_API_KEY_24")
        apiKeys.add("YOUR_API_KEY_25")
        apiKeys.add("YOUR_API_KEY_26")
        apiKeys.add("YOUR_API_KEY_27")
        apiKeys.add("YOUR_API_KEY_28")
        apiKeys.add("YOUR_API_KEY_29")
        apiKeys.add("YOUR_API_KEY_30")

        // Populate the Secret Key list
        secretKeys.add("YOUR_SECRET_KEY_01")
        secretKeys.add("YOUR_SECRET_KEY_02")
        secretKeys.add("YOUR_SECRET_KEY_03")
        secretKeys.add("YOUR_SECRET_KEY_04")
        secretKeys.add("YOUR_SECRET_KEY_05")
        secretKeys.add("YOUR_SECRET_KEY_06")
        secretKeys.add("YOUR_SECRET_KEY_07")
        secretKeys.add("YOUR_SECRET_KEY_08")
        secretKeys.add("YOUR_SECRET_KEY_09")
        secretKeys.add("YOUR_SECRET_KEY_10")
        secretKeys.add("YOUR_SECRET_KEY_11")
        secretKeys.add("YOUR_SECRET_KEY_12")
        secretKeys.add("YOUR_SECRET_KEY_13")
        secretKeys.add("YOUR_SECRET_KEY_14")
        secretKeys.add("YOUR_SECRET_KEY_15")
        secretKeys.add("YOUR_SECRET_KEY_16")
        secretKeys.add("YOUR_SECRET_KEY_17")
        secretKeys.add("YOUR_SECRET_KEY_18")
        secretKeys.add("YOUR_SECRET_KEY_19")
        secretKeys.add("YOUR_SECRET_KEY_20")
        secretKeys.add("YOUR_SECRET_KEY_21")
        secretKeys.add("YOUR_SECRET_KEY_22")
        secretKeys.add("YOUR_SECRET_KEY_23")
        secretKeys.add("YOUR_SECRET_KEY_24")
        secretKeys.add("YOUR_SECRET_KEY_25")
        secretKeys.add("YOUR_SECRET_KEY_26")
        secretKeys.add("YOUR_SECRET_KEY_27")
        secretKeys.add("YOUR_SECRET_KEY_28")
        secretKeys.add("YOUR_SECRET_KEY_29")
        secretKeys.add("YOUR_SECRET_KEY_30")
    }

    /**
     * Get the API Key
     * Try to retrieve the API Key from the local key-value store.
     * If not present, randomly select one from the list and store it.
     */
    fun getApiKey(): String {
        return try {
            var key = KvStore.getStringOrDefault(SP_API_KEY, "")
            // An empty stored value counts as missing, so a blank saved key is replaced rather
            // than returned.
            if (key.isNullOrEmpty()) {
                // Both lists are filled in init, so the else branch is never reached with the
                // shown data.
                key = if (apiKeys.isNotEmpty()) {
                    // The pick is uniform over indices 0 to size minus 1; with 30 keys, 0 until 30
                    // gives 0 through 29.
                    val index = (0 until apiKeys.size).random()
                    apiKeys[index]
                } else {
                    apiKeys[0]
                }
                // Saving the pick makes later calls return the same key instead of drawing a new
                // one each time.
                KvStore.putString(SP_API_KEY, key)
            }
            key
        } catch (e: Exception) {
            e.printStackTrace()
            // On any exception, including one from the store read or write, the first key is
            // returned and an attempt is made to store it.
            val defaultKey = apiKeys[0]
            // This write can itself throw; it is outside the try, so that exception reaches the
            // caller.
            KvStore.putString(SP_API_KEY, defaultKey)
            defaultKey
        }
    }

    /**
     * Get the Secret Key
     * Try to retrieve the Secret Key from the local key-value store.
     * If not present, randomly select one from the list and store it.
     */
    fun getSecretKey(): String {
        return try {
            var key = KvStore.getStringOrDefault(SP_SECRET_KEY, "")
            // Same rule as getApiKey: an empty or null stored value triggers a fresh random pick.
            if (key.isNullOrEmpty()) {
                key = if (secretKeys.isNotEmpty()) {
                    // The secret key takes the same index as the API key, so the two come from
                    // one pair.
                    val index = apiKeys.indexOf(getApiKey()).coerceIn(0, secretKeys.size - 1)
                    secretKeys[index]
                } else {
                    secretKeys[0]
                }
                KvStore.putString(SP_SECRET_KEY, key)
            }
            key
        } catch (e: Exception) {
            e.printStackTrace()
            // The fallback always uses index 0, so after an error both getters may return the
            // first entry of each list.
            val defaultKey = secretKeys[0]
            KvStore.putString(SP_SECRET_KEY, defaultKey)
            defaultKey
        }
    }
}
