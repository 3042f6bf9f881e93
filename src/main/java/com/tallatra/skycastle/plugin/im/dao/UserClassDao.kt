package com.tallatra.skycastle.plugin.im.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface UserClassDao {

    /**
     * An id of 0 lets Room assign a new row id, which is returned.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUserClass(latestApply: UserClass): Long

    /**
     * Filters on to_uid, not from_uid. The single-row result is the first row, the one with the
     * highest update_dt.
     */
    @Query("SELECT * FROM class_user WHERE to_uid=:fromUid ORDER BY update_dt DESC")
    suspend fun queryLastByFromUid(fromUid: String): UserClass?


    @Query("SELECT * FROM class_user WHERE to_read_status=0")
    suspend fun queryNewUserClasses():List<UserClass>
}
