package jp.ellanix.tara.core.db

import alarm.AlarmDao
import y3.q_2

/**
 * [AppDatabase] はアプリ全体のデータベースクラス
 */
abstract class AppDatabase : q_2() {
    /**
     * This is the only DAO this database exposes, so alarm data is reached through it.
     */
    abstract fun getDao(): AlarmDao
}
