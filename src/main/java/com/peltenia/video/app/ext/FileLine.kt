/*
 * Reads the first line of a file whose path is built around the given number, and trims the space
 * and control characters at both ends.
 */
package com.peltenia.video.app.ext

import android.text.TextUtils
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

/**
 * 读取文件的第一行并去除首尾空白
 *
 * @param name 拼接进文件路径的编号
 * @return 报错为null
 */
fun readTrimmedLine(name: Int): String? {
    var line: String? = null
    var reader: BufferedReader? = null
    try {
        reader = BufferedReader(FileReader(strings.StringResolver.a("", "") + name + strings.StringResolver.a("", "")))
        line = reader.readLine()
        if (!TextUtils.isEmpty(line)) {
            line = line!!.trim { it <= ' ' }
        }
    } catch (t: Throwable) {
        t.printStackTrace()
        // Any failure to open or read the file returns null, and an empty file also yields null
        // through readLine.
        return null
    } finally {
        if (reader != null) {
            try {
                reader.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
    return line
}
