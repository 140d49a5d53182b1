package com.zennoro.yoyoreport.util

/**
 * Every field is a String, so numbers and flags are passed in already formatted. No field can be
 * null; absent values must be given as some string.
 */
data class DeviceHardwareInfo( // 设备硬件信息
    val memory: String, //内存，RAM
    val storage: String, //存储
    val resolution: String, //分辨率
    val processor: String, //处理器，info
    val screenSize: String,
    val chargeType: String, // 是否充电
    val batteryCapacity: String, // 电池容量
    val batteryRemaining: String, // 剩余电池容量
    val storageUsed: String, // 存储使用
    val simType: String, // SIM卡类型
    val bluetoothType: String, // 蓝牙类型
    val nfcType: String, // NFC类型
    val permNotification: String, // 是否授予通知权限
    val permStorage: String, // 是否授予存储权限
    val permWifi: String, // 是否授予WIFI权限
    val appSum: String, //app数量
    val wifiSwitchType: String // wifi是否开启
)
