/*
 * Implementers supply two no-argument, no-result callbacks: one to show manage mode, one to close
 * it.
 */
package com.zalsarel.deepspeekznai.bean

interface WPHistoryInterface {
    fun showManage()
    fun closeManage()
}
