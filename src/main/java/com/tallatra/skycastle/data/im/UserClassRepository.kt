/*
 * Reads and writes user class records through the local DAO, which is fetched from the data source
 * again on every access of the Dao property.
 */
package com.tallatra.skycastle.data.im

import com.tallatra.skycastle.plugin.im.dao.UserClass
import com.tallatra.skycastle.plugin.im.dao.UserClassDao
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserClassRepository @Inject constructor(
    private val localDataSource: ILocalDataSource,
    private val imRemoteDataSource: ImDataSource,
) {
    private val Dao: UserClassDao get() = localDataSource.userClassDao()

    suspend fun queryLastByFromUid(fromUid: String?): UserClass? {
        // Null, empty or whitespace-only ids return null without querying the DAO.
        if (fromUid.isNullOrBlank()) {
            return null;
        }
        return Dao.queryLastByFromUid(fromUid);
    }

    suspend fun insertUserClass(latestApply: UserClass) {
        Dao.insertUserClass(latestApply)
    }


    suspend fun queryNewUserClasses(): List<UserClass> {
        return Dao.queryNewUserClasses()
    }
}
