package com.vallaria.common.interfaces

/**
 * Marks an activity over which a return from the background shows no hot-start splash.
 */
interface WakeSplashActivity
