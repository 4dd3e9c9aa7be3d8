/*
 * Concrete database for a single alarms table, built on Room. createOpenHelper wires a
 * RoomOpenHelper delegate that creates, drops, opens and validates the schema, and the helper it
 * returns comes from the supplied configuration's factory. getDao lazily creates one AlarmDaoImpl
 * per database and reuses it. No auto-migrations or migration specs are declared.
 */
package jp.ellanix.tara.core.db;

import alarm.AlarmDao;
import alarm.AlarmDaoImpl;


import androidx.room.InvalidationTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * volatile so the unsynchronized first read in getDao sees a fully published AlarmDaoImpl
     * written under the lock.
     */
    private volatile AlarmDao alarmDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Both maps are empty, so only the alarms table is tracked, with no shadow tables or
        // views.
        return new InvalidationTracker(this, hashMap, hashMap2, "alarms");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Column names, types and constraints here must match onValidateSchema's expected
                // TableInfo, or opening an existing database reports a mismatch.
                db.execSQL("CREATE TABLE IF NOT EXISTS `alarms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `localTime` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `repeatOnDayOfWeek` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Row 42 holds the schema identity hash, and INSERT OR REPLACE keeps it a single
                // row.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd57899120bd8607730ab4e876d8a8874')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `alarms`");
                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    // any registered callback makes this fail
                    if (it.hasNext()) {
                        it.next();
                        throw null;
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    if (it.hasNext()) {
                        it.next();
                        throw null;
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The open database is stored before the invalidation tracker is initialised
                // against it, so later queries and tracking use the same handle.
                AppDatabase_Impl.this.mDatabase = db;
                AppDatabase_Impl.this.internalInitInvalidationTracker(db);
                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    if (it.hasNext()) {
                        it.next();
                        throw null;
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
                // Runs after a migration and removes FTS sync triggers through DBUtil; nothing
                // runs before a migration.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                HashMap hashMap = new HashMap(4);
                // id is the only primary key column (position 1); all four columns are NOT NULL
                // with no default.
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("localTime", new TableInfo.Column("localTime", "INTEGER", true, 0, null, 1));
                hashMap.put("enabled", new TableInfo.Column("enabled", "INTEGER", true, 0, null, 1));
                hashMap.put("repeatOnDayOfWeek", new TableInfo.Column("repeatOnDayOfWeek", "TEXT", true, 0, null, 1));
                TableInfo expected = new TableInfo("alarms", hashMap, new HashSet(0), new HashSet(0));
                TableInfo existing = TableInfo.read(db, "alarms");
                // Any difference in columns, foreign keys or indices fails validation; the message
                // shows the expected and found tables for diagnosis.
                if (expected.equals(existing)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "alarms(jp.ellanix.tara.core.db.entity.AlarmEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "d57899120bd8607730ab4e876d8a8874", "395efc4847d6b3888ac613df86cd900c");
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override // jp.ellanix.tara.core.db.AppDatabase
    public AlarmDao getDao() {
        AlarmDao alarmDao2;
        // Double-checked locking: the fast path skips the lock once the field is set, and the
        // re-check inside synchronized stops two threads from each creating an AlarmDaoImpl.
        if (this.alarmDao != null) {
            return this.alarmDao;
        }
        synchronized (this) {
            if (this.alarmDao == null) {
                this.alarmDao = new AlarmDaoImpl(this);
            }
            alarmDao2 = this.alarmDao;
        }
        return alarmDao2;
    }

    @Override
    protected Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // Only AlarmDao is listed, mapped to AlarmDaoImpl.emptyList().
        hashMap.put(AlarmDao.class, AlarmDaoImpl.emptyList());
        return hashMap;
    }

    @Override
    public List getAutoMigrations(Map map) {
        // Returns a fresh empty collection on each call; the map argument is ignored.
        return new ArrayList();
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }
}
