/*
 * Singleton built lazily on the first read of instance, where SYNCHRONIZED mode ensures only one
 * instance is created across threads.
 */
package app.user3

import app.user.UserData

/**
 * Description: 用户数据管理
 */
class UserDataManager {


    companion object {
        private val lazyInstance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { UserDataManager() }

        val instance: UserDataManager
            get() = lazyInstance
    }


    fun updateUserData(userData: UserData) {
    }
}
