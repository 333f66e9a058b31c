package com.netflix.nfgsdk.internal.cloudsave.queue.db

import androidx.room.RoomDatabase
import app.requestqueue.RequestDao

/** The queued requests' Room database; its generated part is [RequestDatabase_Impl]. */
abstract class RequestDatabase : RoomDatabase() {
    abstract fun getRequestDao(): RequestDao

    fun requestDao(): RequestDao = getRequestDao()
}
