package jp.ellanix.tara.core.db;

import alarm.AlarmDao;
import alarm.AlarmDaoImpl;

import android.support.v4.media.session.MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver$$ExternalSyntheticThrowCCEIfNotNull0;

import androidx.room.InvalidationTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import persistence.DatabaseConfig;
import persistence.SchemaOpenHelper;
import schema.DbUtils;
import schema.TableSchema;
import sqlite.OpenHelper;
import sqlite.SqlDatabase;

/**
 * Database with a single alarms table. Its DAO is created lazily.
 */
public final class AppDatabase_Impl extends AppDatabase {
    private volatile AlarmDao alarmDao;

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Only the alarms table is tracked for invalidation. No shadow tables or views are mapped.
        return new InvalidationTracker(this, hashMap, hashMap2, "alarms");
    }

    @Override
    protected OpenHelper createOpenHelper(final DatabaseConfig config) {
        // Schema version 1. The first hash passed below must equal the one written into
        // room_master_table.
        SchemaOpenHelper callback = new SchemaOpenHelper(config, new SchemaOpenHelper.SchemaDelegate(1) {

            @Override
            public void createAllTables(SqlDatabase db) {
                // Columns must match onValidateSchema, or validation fails after a migration.
                db.execSQL("CREATE TABLE IF NOT EXISTS `alarms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `localTime` INTEGER NOT NULL, `enabled` INTEGER NOT NULL, `repeatOnDayOfWeek` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // The fixed row id means a re-run replaces the single hash row instead of adding
                // one.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd57899120bd8607730ab4e876d8a8874')");
            }

            @Override
            public void dropAllTables(SqlDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `alarms`");
                List list = AppDatabase_Impl.this.h;
                if (list != null) {
                    Iterator it = list.iterator();
                    // any registered callback makes this fail
                    if (it.hasNext()) {
                        MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver$$ExternalSyntheticThrowCCEIfNotNull0.m(it.next());
                        throw null;
                    }
                }
            }

            @Override
            public void onCreate(SqlDatabase db) {
                List list = AppDatabase_Impl.this.h;
                if (list != null) {
                    Iterator it = list.iterator();
                    if (it.hasNext()) {
                        MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver$$ExternalSyntheticThrowCCEIfNotNull0.m(it.next());
                        throw null;
                    }
                }
            }

            @Override
            public void onOpen(SqlDatabase db) {
                // The open database is stored before w(db) runs.
                AppDatabase_Impl.this.a = db;
                AppDatabase_Impl.this.w(db);
                List list = AppDatabase_Impl.this.h;
                if (list != null) {
                    Iterator it = list.iterator();
                    if (it.hasNext()) {
                        MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver$$ExternalSyntheticThrowCCEIfNotNull0.m(it.next());
                        throw null;
                    }
                }
            }

            @Override
            public void onPreMigrate(SqlDatabase db) {
            }

            @Override
            public void onPostMigrate(SqlDatabase db) {
                DbUtils.dropFtsSyncTriggers(db);
            }

            @Override
            public SchemaOpenHelper.ValidationResult onValidateSchema(SqlDatabase db) {
                HashMap hashMap = new HashMap(4);
                // Primary-key position 1 marks id as the key. The other columns use 0.
                hashMap.put("id", new TableSchema.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("localTime", new TableSchema.Column("localTime", "INTEGER", true, 0, null, 1));
                hashMap.put("enabled", new TableSchema.Column("enabled", "INTEGER", true, 0, null, 1));
                hashMap.put("repeatOnDayOfWeek", new TableSchema.Column("repeatOnDayOfWeek", "TEXT", true, 0, null, 1));
                TableSchema expected = new TableSchema("alarms", hashMap, new HashSet(0), new HashSet(0));
                // Any difference between the on-disk table and the expected one fails the open,
                // and the message shows both.
                TableSchema existing = TableSchema.read(db, "alarms");
                if (expected.equals(existing)) {
                    return new SchemaOpenHelper.ValidationResult(true, null);
                }
                return new SchemaOpenHelper.ValidationResult(false, "alarms(jp.ellanix.tara.core.db.entity.AlarmEntity).\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
        }, "d57899120bd8607730ab4e876d8a8874", "395efc4847d6b3888ac613df86cd900c");
        OpenHelper.Configuration configuration = OpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build();
        return config.openHelperFactory.create(configuration);
    }

    @Override // jp.ellanix.tara.core.db.AppDatabase
    public AlarmDao getDao() {
        AlarmDao alarmDao2;
        // Double-checked locking. Because the field is volatile, the unlocked read sees a fully
        // built DAO.
        if (this.alarmDao != null) {
            return this.alarmDao;
        }
        synchronized (this) {
            if (this.alarmDao == null) {
                this.alarmDao = new AlarmDaoImpl(this);
            }
            // Read inside the lock, so racing callers all get the same instance.
            alarmDao2 = this.alarmDao;
        }
        return alarmDao2;
    }

    @Override
    protected Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(AlarmDao.class, AlarmDaoImpl.emptyList());
        return hashMap;
    }

    @Override
    public List getAutoMigrations(Map map) {
        // No automatic migrations are declared.
        return new ArrayList();
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }
}
