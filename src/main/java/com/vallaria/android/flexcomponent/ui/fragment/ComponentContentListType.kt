/*
 * Captures the generic List<ComponentContent> type so Gson can deserialize JSON arrays into that
 * list.
 */
package com.vallaria.android.flexcomponent.ui.fragment

import com.google.gson.reflect.TypeToken
import com.vallaria.android.flexcomponent.entity.ComponentContent

class ComponentContentListType : TypeToken<List<ComponentContent>>()
