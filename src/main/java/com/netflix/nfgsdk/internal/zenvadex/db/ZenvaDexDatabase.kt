package com.netflix.nfgsdk.internal.zenvadex.db

import androidx.room.RoomDatabase
import slotdb.ZenvaDexDao

/** The cloud-save slot database; its Room code is ZenvaDexDatabase_Impl. */
abstract class ZenvaDexDatabase : RoomDatabase() {
    abstract fun getZenvaDexDao(): ZenvaDexDao
}
