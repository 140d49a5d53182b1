package com.yy.common.safe

import android.os.Environment
import android.provider.Settings
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.RomUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.abs

/**
 * 轮询检测截屏和录屏的工具类
 */
class YYScreenshotPollingUtils {
    companion object {
        private const val TAG = "===ScrPoll==="
        /**
         * lazy() is synchronized by default, so there is one instance per process.
         */
        private val instanceLazy: Lazy<YYScreenshotPollingUtils> =
            lazy {
                YYScreenshotPollingUtils()
            }

        fun getInstance() = instanceLazy.value
    }

    private fun checkForCapture() {
        // On vivo, a system setting replaces the directory check. A missing setting reads -1, and
        // both 0 and -1 mean nothing detected. Any other value notifies on every poll with
        // lastNotifiedModified unchanged.
        if(RomUtils.isVivo()){
            val vivoScreenState = Settings.System.getInt(
                Utils.getApp().contentResolver,
                "vivo_screen_record_switch_setting",
                -1
            )
            if(vivoScreenState != 0 && vivoScreenState != -1){
                SafeLog.log(
                    TAG,
                    "check: 检测到截屏或录屏"
                )
                lastDetectedTime = System.currentTimeMillis()
                listener?.onCaptureDetected("vivo", lastNotifiedModified)
            }
            return
        }

        for (dirPath in screenshotDirs) {
            val dir = File(dirPath)
            if (dir.exists()) {
                try {
                    dir.createNewFile()
                } catch (e: Exception) {
                    SafeLog.log(
                        TAG,
                        "check:createNewFile Exception：$e"
                    )
                }
                // A directory's modified time changes when entries are added or removed. abs()
                // also counts times slightly in the future as recent.
                val modified = dir.lastModified()
                val now = System.currentTimeMillis()
                SafeLog.log(
                    TAG,
                    "check：$dirPath，当前时间：${now} == 文件最后修改时间${modified}===有效时间${validTime}"
                )
                // 时间间隔有效
                if (abs(now - modified) < validTime) {
                    // lastNotifiedModified is shared by all directories, so a change older than
                    // the last reported one, in any directory, is skipped.
                    if (lastNotifiedModified >= modified) {
                        SafeLog.log(
                            TAG,
                            "check:已经提示过：$dirPath"
                        )
                        continue
                    }
                    SafeLog.log(
                        TAG,
                        "check: 检测到截屏或录屏"
                    )
                    lastNotifiedModified = modified
                    lastDetectedTime = now
                    listener?.onCaptureDetected(dirPath, modified)
                    // Scanning stops at the first new detection, and the remaining directories
                    // wait for the next poll.
                    return
                }else{
                    SafeLog.log(
                        TAG,
                        "check：间隔时间不满足,目录：$dirPath，修改时间：${SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(modified))}"
                    )
                }
            }
        }
    }

    //需要监听的目录
    private var screenshotDirs = ArrayList<String>()


    /**
     * 收集存在的截屏和录屏目录
     */
    private fun collectScreenshotDirs() {
        try {
            // Only directories that exist when polling starts are watched. Ones created later are
            // missed until polling is started again.
            screenshotDirs.clear()
            // 扫描可能性较大的目录
            val possibleDirs = arrayOf(
                Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_PICTURES + File.separator + "Screenshots" + File.separator,
                Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Screenshots" + File.separator,
                Environment.getExternalStorageDirectory().absolutePath + File.separator + Environment.DIRECTORY_DCIM + File.separator + "ScreenRecorder" + File.separator,
            )
            // 存在的目录加入轮询列表
            for (dir in possibleDirs) {
                if (File(dir).exists()) {
                    screenshotDirs.add(dir)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    interface ScreenshotListener {
        fun onCaptureDetected(file: String, lastModified: Long)
    }

    private var listener: ScreenshotListener? = null
    private var lastNotifiedModified: Long = 0 // 文件最后修改时间
    private var lastDetectedTime: Long = 0L // 时间，用于计算时间间隔
    private val minIntervalMillis: Long = 60 * 1000 // 一分钟
    private var polling = false // 默认不启动轮训

    private var disabled = false // 是否禁用
    private var interval: Long = 0 //时间间隔
    private var validTime: Long = 0 //有效时间
    private var validTimeEnabled: Boolean = false  //是否生效有效时间再继续监听

    /**
     * Polling stops when it is switched off, validTime or interval is not positive, or it is
     * disabled. Otherwise it stops once InitModeUtil's start time is older than validTime. For
     * example, validTime 600000 stops 10 minutes after startTime.
     */
    private fun shouldStopPolling(): Boolean {
        //未开启有效时间
        if (!validTimeEnabled) {
            return true
        }

        if (validTime <= 0L) {
            return true
        }
        if (interval <= 0L) {
            return true
        }

        if (disabled) {
            return true
        }
        if(!InitModeUtil.isPollingRunning) {
            return false
        }
        if(InitModeUtil.startTime <= 0L) {
            return false
        }
        return Math.abs(System.currentTimeMillis() - InitModeUtil.startTime) > validTime
    }

    private fun startPolling(listener: ScreenshotListener) {
        this.listener = listener
        // A second start only swaps the listener, and the running loop uses the new one on its
        // next detection.
        if (polling) {
            SafeLog.log(
                TAG,
                "start: 正在轮询检测截屏和录屏"
            )
            return
        }
        // 收集截屏目录
        collectScreenshotDirs()
        if (screenshotDirs.isEmpty()) {
            SafeLog.log(
                TAG,
                "start: 没有可监测的截屏和录屏路径"
            )
            return
        }
        // 开始轮询
        polling = true
        // The stop condition is checked before each scan, followed by a sleep of interval ms.
        // Interrupts are swallowed, so only shouldStopPolling ends the loop.
        ThreadUtils.getSinglePool().execute {
            while (true) {
                // 判断是否需要停止截屏
                if (shouldStopPolling()) {
                    break
                }
                // 检测是否有截屏
                checkForCapture()
                // 延迟
                try {
                    Thread.sleep(interval)
                } catch (e: Exception) {
                }
            }
            // Resetting the flag lets a later refreshPolling start a new loop.
            polling = false
            SafeLog.log(
                TAG,
                "start: 已经停止轮询检测截屏和录屏"
            )
        };
    }

    /**
     * New values apply to a running loop from its next iteration.
     */
    fun setConfig(routePolling: Boolean, intervalTime: Long, validTimeTime: Long) {
        // 是否支持轮训
        validTimeEnabled = routePolling
        // 时间间隔
        interval = intervalTime
        // 有效时间
        validTime = validTimeTime
    }

    fun refreshPolling() {
        // Zero in either value skips starting. Negative values reach shouldStopPolling, which
        // rejects them.
        if(interval == 0L || validTime == 0L) {
            SafeLog.log(
                InitModeUtil.pollLogTag,
                "==数据都维空==interval==${interval}==validTime==${validTime}"
            )
            return
        }
        // 启动轮询
        if(!shouldStopPolling()) {
            SafeLog.log(
                InitModeUtil.pollLogTag,
                "==isStop==false"
            )
            startPolling(InitModeUtil.screenshotListener)
        }else{
            SafeLog.log(
                InitModeUtil.pollLogTag,
                "==isStop==true"
            )
        }
    }

}
