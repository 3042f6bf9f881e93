/*
 * A Room DAO interface for group sessions that declares no methods.
 */
package com.tallatra.skycastle.plugin.im.dao

import androidx.room.Dao

@Dao
interface GroupSessionDao {

}
