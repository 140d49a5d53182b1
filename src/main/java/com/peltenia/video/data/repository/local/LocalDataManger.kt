/*
 * Gives callers one shared, lazily created LocalDataManger through the companion.
 */
package com.peltenia.video.data.repository.local

/**
 * desc   :本地数据管理者
 */

class LocalDataManger {
    companion object{
        /**
         * Creation runs once, on first access, even across threads.
         */
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            LocalDataManger()
        }


    }

}
