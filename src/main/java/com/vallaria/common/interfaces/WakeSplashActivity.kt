package com.vallaria.common.interfaces

/**
 * Marks an activity over which a return from the background shows the hot-start splash.
 */
interface WakeSplashActivity
