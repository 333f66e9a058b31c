/*
 * Runs a Room query once and reports the first column of its first row as a boolean. The cursor is
 * closed and the query released afterwards, so an instance serves one call.
 */
package com.netflix.games.social.db;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.social.db.SocialPlayerDao;

import java.util.concurrent.Callable;

class ExistsQuery implements Callable<Boolean> {

    final SocialPlayerDao dao;

    final RoomSQLiteQuery query;

    public ExistsQuery(SocialPlayerDao socialPlayerDao, RoomSQLiteQuery roomSQLiteQuery) {
        dao = socialPlayerDao;
        query = roomSQLiteQuery;
    }

    @Override
    public Boolean call() {
        Boolean valueOf;
        Cursor query = DBUtil.query(this.dao.database, this.query, false, null);
        try {
            if (query.moveToFirst()) {
                // Any nonzero integer counts as true; an empty result gives false.
                valueOf = Boolean.valueOf(query.getInt(0) != 0);
            } else {
                valueOf = Boolean.FALSE;
            }
            Boolean bool = valueOf;
            return bool;
        } finally {
            query.close();
            this.query.release();
        }
    }
}
