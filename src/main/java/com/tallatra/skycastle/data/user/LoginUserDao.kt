package com.tallatra.skycastle.data.user

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.tallatra.skycastle.data.LoginUser
import kotlinx.coroutines.flow.Flow

@Dao
interface LoginUserDao {

    /**
     * LIKE without wildcards matches the whole code; any % or _ passed in acts as a wildcard.
     */
    @Query("SELECT * FROM loginuser where userCode like :userCode")
    fun getLoginUserWithCode(userCode: String): Flow<LoginUser?>

    @Query("SELECT * FROM loginuser")
    fun getLoginUsers(): Flow<List<LoginUser>>

    /**
     * Latest by LoginDate; null when the table is empty.
     */
    @Query("SELECT * FROM loginuser ORDER BY LoginDate DESC LIMIT 1")
    suspend fun getLatestLoginUser(): LoginUser?

    @Query("SELECT * FROM loginuser where name like :nick")
    fun getLoginUserWithNick(nick: String): Flow<LoginUser>

    /**
     * REPLACE overwrites an existing row with the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertUser(loginUser: LoginUser)

    @Delete
    suspend fun deleteUser(user: LoginUser)
}
