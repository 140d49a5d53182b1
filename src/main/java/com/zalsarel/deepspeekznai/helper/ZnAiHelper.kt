/*
 * Builds the selectable word-count and audience option lists by merging fixed defaults, user-added
 * entries stored as JSON in KvStore, and a trailing custom entry, then marking the entry that
 * matches the stored choice. The save methods rebuild those lists to reject duplicates before
 * appending to the stored user list, so reads and writes share the same KvStore keys. Other
 * helpers total or pick counts from a FreeBean's function list, and type text into a TextView one
 * character at a time on the main looper. Every method catches exceptions, prints them and returns
 * a fallback such as 200, an empty list, 0 or false.
 */
package com.zalsarel.deepspeekznai.helper

import android.os.Handler
import android.os.Looper
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zalsarel.deepspeekznai.bean.ContentNumBean
import com.zalsarel.deepspeekznai.bean.FreeBean
import com.zalsarel.deepspeekznai.bean.TargetBean
import com.zalsarel.deepspeekznai.bean.freeItem
import com.peltenia.video.app.util.KvStore
import me.hgj.jetpackmvvm.ext.util.toJson

class ZnAiHelper {

    /**
     * Reads the stored word-count limit. The -1 default and any stored value of 0 or below fall
     * back to 200, so a stored 0 yields 200.
     */
    fun getContentNumLimit(): Int {
        return try {
            val num = KvStore.getIntOrDefault("CONTENT_CONTENT_NUM_SP", -1)
            if (num > 0) num else 200
        } catch (e: Exception) {
            e.printStackTrace()
            200
        }
    }

    fun getContentNumOptions(): ArrayList<ContentNumBean> {
        return try {
            val options = ArrayList<ContentNumBean>()
            options.add(ContentNumBean(type = 0, num = 200, isSelect = false, isVip = false))
            options.add(ContentNumBean(type = 0, num = 500, isSelect = false, isVip = false))
            options.add(ContentNumBean(type = 0, num = 800, isSelect = false, isVip = false))
            // Defaults start unselected; the match loop below marks the one equal to the limit.
            options.add(ContentNumBean(type = 0, num = 1000, isSelect = false, isVip = false))
            options.add(ContentNumBean(type = 0, num = 2000, isSelect = false, isVip = false))
            // User-added counts sit after the five built-ins and before the custom entry, in their
            // stored order.
            val userList = loadUserContentNums()
            if (userList.size > 0) {
                options.addAll(userList)
            }
            // The type 1 (custom) entry with num 0 is always appended last and never starts selected.
            options.add(ContentNumBean(type = 1, num = 0, isSelect = false, isVip = false))
            // Only the first entry equal to the limit is marked. A limit that matches no entry,
            // such as a stored 300 never saved as an option, leaves every entry unselected.
            val limit = getContentNumLimit()
            for (item in options) {
                if (item.num == limit) {
                    item.isSelect = true
                    break
                }
            }
            options
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
    }

    fun getTargetOptions(): ArrayList<TargetBean> {
        return try {
            val options = ArrayList<TargetBean>()
            options.add(TargetBean(type = 0, name = "普通大众", isSelect = false, isVip = false))
            options.add(TargetBean(type = 0, name = "职场人士", isSelect = false, isVip = false))
            options.add(TargetBean(type = 0, name = "家长群体", isSelect = false, isVip = false))
            options.add(TargetBean(type = 0, name = "学生群体", isSelect = false, isVip = false))
            options.add(TargetBean(type = 0, name = "科技爱好者", isSelect = false, isVip = false))
            val userList = loadUserTargets()
            if (userList.size > 0) {
                options.addAll(userList)
            }
            // The type 1 (custom) entry has an empty name and never starts selected. getSelectedTarget
            // never returns an empty name, so the match loop cannot land on it.
            options.add(TargetBean(type = 1, name = "", isSelect = false, isVip = false))
            // Marks one entry the same way as getContentNumOptions, but compares by name against
            // the stored audience.
            val limit = getSelectedTarget()
            for (item in options) {
                if (item.name == limit) {
                    item.isSelect = true
                    break
                }
            }
            options
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
    }

    /**
     * Returns the stored audience name, or the first built-in name when nothing is stored or the
     * stored value is empty.
     */
    fun getSelectedTarget(): String {
        return try {
            val target = KvStore.getString("TARGET_SP")
            if (target.isNullOrEmpty()) "普通大众" else target
        } catch (e: Exception) {
            e.printStackTrace()
            "普通大众"
        }
    }

    /**
     * Adds num over every function entry. A null bean or an empty list gives 0, and nums 3 and 5
     * give 8.
     */
    fun sumFunctionNum(bean: FreeBean?): Int {
        try {
            val list = bean?.functionList
            if (!list.isNullOrEmpty()) {
                var sum = 0
                for (item in list) {
                    sum += item.num
                }
                return sum
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    /** 返回 functionType 为 2 的第一项的次数，没有则为 0 */
    fun getType2FunctionNum(bean: FreeBean?): Int {
        try {
            val list = bean?.functionList
            if (!list.isNullOrEmpty()) {
                for (item in list) {
                    if (item.functionType == 2) return item.num
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0
    }

    fun loadUserContentNums(): ArrayList<ContentNumBean> {
        return try {
            val str = KvStore.getString("USER_CONTENT_NUM_LIST_SP")
            if (str.isNullOrEmpty()) {
                ArrayList()
            } else {
                // The TypeToken keeps the element type, so Gson builds ContentNumBean objects
                // rather than generic maps.
                val type = object : TypeToken<List<ContentNumBean>>() {}.type
                Gson().fromJson<List<ContentNumBean>>(str, type) as ArrayList<ContentNumBean>
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
    }

    fun loadUserTargets(): ArrayList<TargetBean> {
        return try {
            val str = KvStore.getString("USER_TARGET_SP")
            if (str.isNullOrEmpty()) {
                ArrayList()
            } else {
                val type = object : TypeToken<List<TargetBean>>() {}.type
                Gson().fromJson<List<TargetBean>>(str, type) as ArrayList<TargetBean>
            }
        } catch (e: Exception) {
            e.printStackTrace()
            ArrayList()
        }
    }

    fun saveContentNum(newData: ContentNumBean): Boolean {
        return try {
            // The duplicate check runs against the full built option list, so built-in, user-added
            // and 0 (the custom entry) all return false. For example, 500 is rejected, while 300
            // is appended and saved.
            val options = getContentNumOptions()
            val userList = loadUserContentNums()
            if (options.size > 0) {
                for (item in options) {
                    if (item.num == newData.num) return false
                }
            }
            // Only the user list is written back, so the built-ins and the custom entry never
            // enter storage.
            userList.add(newData)
            KvStore.putString("USER_CONTENT_NUM_LIST_SP", userList.toJson())
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun saveTarget(newData: TargetBean): Boolean {
        return try {
            // The name check covers built-ins, saved names and the empty custom name, so an empty
            // name is also rejected.
            val options = getTargetOptions()
            val userList = loadUserTargets()
            if (options.size > 0) {
                for (item in options) {
                    if (item.name == newData.name) return false
                }
            }
            userList.add(newData)
            KvStore.putString("USER_TARGET_SP", userList.toJson())
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * With no positive speed, null or empty text, or no context, the text is set at once and
     * finish is not called.
     */
    fun typeText(textView: TextView, text: String?, speed: Long, finish: () -> Unit) {
        try {
            if (speed <= 0 || text.isNullOrEmpty() || textView.context == null) {
                textView.text = text
                return
            }
            textView.text = ""
            val length = text.length
            // speed is the total duration, split by integer division: 1000 ms over 4 characters
            // gives 250 ms per step. If speed is smaller than the length, the steps run with 0
            // delay.
            val interval = speed / length
            val handler = Handler(Looper.getMainLooper())
            var counter = 0

            val TypewriterCallback = object : Runnable {
                override fun run() {
                    if (counter < length) {
                        // Each run shows one more character of the prefix. finish runs once, right
                        // after the last character, and no further post follows.
                        textView.text = text.substring(0, counter + 1)
                        counter++
                        if (counter < length) {
                            handler.postDelayed(this, interval)
                        } else {
                            finish()
                        }
                    }
                }
            }
            // The first character appears on the next main-looper pass, with no delay.
            handler.post(TypewriterCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * The instance is created once, on the first getInstance call. SYNCHRONIZED mode makes
         * concurrent first calls receive the same instance.
         */
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ZnAiHelper() }
        fun getInstance(): ZnAiHelper = instanceLazy.value
    }
}
