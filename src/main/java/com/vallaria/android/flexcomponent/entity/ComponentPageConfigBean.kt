/*
 * Holds a list of page entities as one serializable object.
 */
package com.vallaria.android.flexcomponent.entity

import java.io.Serializable
import java.util.ArrayList

/**
 * Needs a concrete ArrayList here; a plain List type won't compile.
 */
data class ComponentPageConfigBean(val componentizedPageConfigVOList: ArrayList<ComponentPageEntity>): Serializable
