package jp.ellanix.tara.core.db

import alarm.AlarmDao
import androidx.room.RoomDatabase

/**
 * [AppDatabase] はアプリ全体のデータベースクラス
 */
abstract class AppDatabase : RoomDatabase() {
    /**
     * This is the only DAO this database exposes, so alarm data is reached through it.
     */
    abstract fun getDao(): AlarmDao

    /** Written from RoomDatabase's contract (the generated _Impl has none): empties the one table. */
    override fun clearAllTables() {
        openHelper.writableDatabase.execSQL("DELETE FROM `alarms`")
    }
}
