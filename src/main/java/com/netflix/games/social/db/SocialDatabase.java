package com.netflix.games.social.db;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import app.social.db.SocialPlayerDao;

import java.util.List;
import java.util.concurrent.Callable;

/** Room database of social_player_table; SocialDatabase_Impl is its generated half. */
public abstract class SocialDatabase extends RoomDatabase {
    public abstract SocialPlayerDao socialPlayerDao();

    // The row readers of this package, handed to the DAO.
    public static Callable<Boolean> existsQuery(SocialPlayerDao dao, RoomSQLiteQuery query) {
        return new ExistsQuery(dao, query);
    }

    public static Callable<SocialPlayerEntry> entryFlowQuery(SocialPlayerDao dao, RoomSQLiteQuery query) {
        return new PlayerEntryQuery(dao, query);
    }

    public static Callable<List<SocialPlayerEntry>> listFlowQuery(SocialPlayerDao dao, RoomSQLiteQuery query) {
        return new PlayerListQuery(dao, query);
    }

    public static Callable<List<SocialPlayerEntry>> relationshipFlowQuery(SocialPlayerDao dao, RoomSQLiteQuery query) {
        return new FinalizingPlayerListQuery(dao, query);
    }

    public static Callable<List<SocialPlayerEntry>> listQuery(SocialPlayerDao dao, RoomSQLiteQuery query) {
        return new ReleasingPlayerListQuery(dao, query);
    }
}
