/*
 * Room data access for user_class_table: writes whole UserClass rows and reads them back by sender
 * or by classState.
 */
package com.tallatra.skycastle.plugin.im.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface UserClassDao {

    /**
     * REPLACE overwrites a row with the same id, while an id of 0 gets a generated one, which is
     * returned as the Long.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserClass(latestApply: UserClass): Long

    /**
     * The single-row result is the request from fromUid with the highest updateDt.
     */
    @Query("SELECT * FROM user_class_table WHERE fromUid = :fromUid ORDER BY updateDt DESC LIMIT 1")
    suspend fun queryLastByFromUid(fromUid: String): UserClass?


    @Query("SELECT * FROM user_class_table WHERE classState == 0")
    suspend fun queryNewUserClasses():List<UserClass>
}
