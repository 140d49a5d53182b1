// Stand-in for BRV's TypeList (BRV is not served by Maven Central), written from this app's callers.
package com.drake.brv.reflect

import kotlin.reflect.KType

/** A list model that also carries its full type, type arguments included, which the runtime class loses. */
class TypeList(list: List<Any?>, val type: KType) : List<Any?> by list
