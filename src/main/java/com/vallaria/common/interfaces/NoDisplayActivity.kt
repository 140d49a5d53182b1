package com.vallaria.common.interfaces

/**
 * Marks an invisible activity (trampoline) that the app's activity tracking leaves out.
 */
interface NoDisplayActivity
