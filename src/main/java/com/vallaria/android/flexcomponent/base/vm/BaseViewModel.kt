/*
 * Loads component page configurations from the remote API and keeps the first entry of each
 * response in an in-memory map, keyed by that entry's own page id. getComponentPageConfig checks
 * this map before going to the network. The launch methods fetch in viewModelScope, and only
 * fetchComponentPageConfigNotice publishes its result, which may be null, to
 * componentPageEntityLiveData.
 */
package com.vallaria.android.flexcomponent.base.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.vallaria.android.finalhttp.datasource.RemoteDataSource
import com.vallaria.android.flexcomponent.api.ComponentApiService
import com.vallaria.android.flexcomponent.entity.ComponentPageEntity

import kotlinx.coroutines.launch

open class BaseViewModel : me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel() {
    private val remoteDataSource=RemoteDataSource<ComponentApiService>(ComponentApiService::class.java,viewModelScope)

    private val _componentPageEntityLiveData = MutableLiveData<ComponentPageEntity>()
    val componentPageEntityLiveData:MutableLiveData<ComponentPageEntity>
        get() = _componentPageEntityLiveData

    /**
     * Only fetchComponentPageConfigSync writes here, and a later fetch that returns the same page
     * id replaces the entry.
     */
    private val cachedComponentMap= hashMapOf<String,ComponentPageEntity>()

    private suspend fun fetchComponentPageConfigSync(pageId:String):ComponentPageEntity?{
        return try {
            val componentPageConfigBean= remoteDataSource.execute {
                it.getComponentPageConfig(pageId)
            }
            // A null response or an empty list gives null and leaves the cache as it was.
            if (componentPageConfigBean?.componentizedPageConfigVOList.isNullOrEmpty()) null else{
                componentPageConfigBean?.componentizedPageConfigVOList?.get(0)?.apply {
                    cachedComponentMap[this.pageId!!.toString()] = this
                }
            }

        }catch (e: Exception) {
            e.printStackTrace()
            // Any exception raised in this block is logged and becomes null, so callers cannot
            // tell a failure from an empty page.
            null
        }
    }

    suspend fun getComponentPageConfig(pageId: String): ComponentPageEntity? {
        return cachedComponentMap[pageId]?:fetchComponentPageConfigSync(pageId)
    }

    fun fetchComponentPageConfig(pageId: String) {
        viewModelScope.launch {
            if(cachedComponentMap[pageId]==null){
                fetchComponentPageConfigSync(pageId)
            }
            // fetched again regardless of whether the page was cached
            fetchComponentPageConfigSync(pageId)
        }
    }

    fun fetchComponentPageConfigNotice(pageId: String) {
        viewModelScope.launch {
            val componentPageEntity = fetchComponentPageConfigSync(pageId)
            // Observers also get null when the fetch fails or finds nothing.
            _componentPageEntityLiveData.value=componentPageEntity
        }
    }

}
