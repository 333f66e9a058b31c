package com.netflix.nfgsdk.internal.cloudsave.db

import androidx.room.RoomDatabase
import slotdb.CloudSaveDao

/** The cloud-save slot database; its Room code is CloudSaveDatabase_Impl. */
abstract class CloudSaveDatabase : RoomDatabase() {
    abstract fun getCloudSaveDao(): CloudSaveDao
}
