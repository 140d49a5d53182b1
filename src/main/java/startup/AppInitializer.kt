package startup

import android.app.Application
import com.peltenia.video.app.util.AppHelper

/**
 * Set-up that waits for the user's consent: the utility library on the application.
 */
object AppInitializer {
    fun init(application: Application) {
        // Call only after the user's consent.
        AppHelper.initialize(application)
    }
}
