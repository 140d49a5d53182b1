package app.net

import android.content.Context
import com.tencent.vasdolly.helper.ChannelReaderUtil

/**
 * The app's channel id, read once from the package's channel block (12 when it has none).
 */
object AppMeta {
    /**
     * This default stays when init is never called or the package carries no channel.
     */
    private var channelId = "12"

    @JvmStatic
    fun init(context: Context) {
        val channel = ChannelReaderUtil.getChannel(context)
        // A null or empty channel keeps the previous value.
        if (!channel.isNullOrEmpty()) {
            channelId = channel
        }
    }

    @JvmStatic
    fun getChannelId(): String = channelId
}
