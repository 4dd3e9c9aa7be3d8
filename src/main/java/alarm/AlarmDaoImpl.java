/*
 * Reads and writes rows of the `alarms` table through Room, turning each row into an AlarmEntity
 * and back. The constructor builds one insertion adapter and two shared UPDATE statements that
 * write calls reuse by acquiring and releasing them. Each one-shot read acquires its own
 * RoomSQLiteQuery and releases it when its cursor is done. Calls hand a Callable to
 * CoroutinesRoom, which runs it against the database and resumes the continuation. getAll instead
 * wraps its query in a Flow that Room re-runs when the table changes. Columns are stored as the
 * converter's Integer for localTime, 1/0 for enabled and the day name for repeatOnDayOfWeek.
 */
package alarm;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;

import converters.LocalTimeConverter;

import kotlinx.datetime.LocalTime;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import entity.AlarmEntity;

import kotlinx.coroutines.flow.Flow;

import java.time.DayOfWeek;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class AlarmDaoImpl implements AlarmDao {
    /**
     * Database that every query, statement and transaction here runs against; the adapter and
     * shared statements are bound to it as well.
     */
    private final RoomDatabase database;

    /**
     * Shared by reads and writes: maps LocalTime to an Integer column value and back, with a null
     * Integer standing for SQL NULL in the localTime column.
     */
    private final LocalTimeConverter converter = new LocalTimeConverter();

    /**
     * Executes the INSERT OR REPLACE for each entity; only insertAll uses it, always inside a
     * transaction.
     */
    private final EntityInsertionAdapter insertionAdapter;

    /**
     * Reusable UPDATE of the enabled flag; each use must acquire a statement, bind both parameters
     * and release it again, as updateEnabled does.
     */
    private final SharedSQLiteStatement updateEnabledStatement;

    /**
     * Reusable UPDATE of localTime, acquired, bound and released the same way by updateLocalTime.
     */
    private final SharedSQLiteStatement updateTimeStatement;

    public AlarmDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {

            // With OR REPLACE, an insert that hits a uniqueness constraint replaces the
            // conflicting row rather than failing.
            @Override
            protected String createQuery() {
                // an id of 0 is stored as NULL so that a new row id is assigned
                return "INSERT OR REPLACE INTO `alarms` (`id`,`localTime`,`enabled`,`repeatOnDayOfWeek`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Object value) {
                // Room passes entities as plain Object, so the cast requires every element handed
                // to the adapter to be an AlarmEntity.
                bindAlarm(statement, (AlarmEntity) value);
            }

            // Parameter indexes 1 to 4 follow the column order in the INSERT text, so reordering
            // either side means changing both.
            protected void bindAlarm(SupportSQLiteStatement statement, AlarmEntity entity) {
                statement.bindLong(1, entity.getId());
                // A null result from the converter is written as SQL NULL, not as a number.
                Integer localTimeValue = AlarmDaoImpl.this.converter.fromTimeOfDay(entity.getLocalTime());
                if (localTimeValue == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, localTimeValue.intValue());
                }
                // Stored as 1 or 0, which is what the enabled = 1 filter in getEnabledAlarms
                // matches.
                statement.bindLong(3, entity.isEnabled() ? 1L : 0L);
                // Stored as the constant's name, e.g. DayOfWeek.FRIDAY becomes "FRIDAY";
                // stringToDayOfWeek reverses this on read.
                statement.bindString(4, dayOfWeekToString(entity.getRepeatOnDayOfWeek()));
            }
        };

        this.updateEnabledStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE alarms SET enabled = ? WHERE id = ?";
            }
        };

        this.updateTimeStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE alarms SET localTime = ? WHERE id = ?";
            }
        };
    }

    /**
     * Writes a day as its exact upper-case name; a null day makes the switch throw
     * NullPointerException before any case is tried.
     */
    private String dayOfWeekToString(final DayOfWeek value) {
        switch (value) {
            case MONDAY: return "MONDAY";
            case TUESDAY: return "TUESDAY";
            case WEDNESDAY: return "WEDNESDAY";
            case THURSDAY: return "THURSDAY";
            case FRIDAY: return "FRIDAY";
            case SATURDAY: return "SATURDAY";
            case SUNDAY: return "SUNDAY";
            default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
        }
    }

    /**
     * Inverse of dayOfWeekToString. Only the seven exact upper-case names are accepted, so
     * "friday" or "Fri" throws IllegalArgumentException and null throws NullPointerException.
     * Either way, the whole read that hit that row fails.
     */
    private DayOfWeek stringToDayOfWeek(final String value) {
        switch (value) {
            case "MONDAY":
                return DayOfWeek.MONDAY;
            case "TUESDAY":
                return DayOfWeek.TUESDAY;
            case "WEDNESDAY":
                return DayOfWeek.WEDNESDAY;
            case "THURSDAY":
                return DayOfWeek.THURSDAY;
            case "FRIDAY":
                return DayOfWeek.FRIDAY;
            case "SATURDAY":
                return DayOfWeek.SATURDAY;
            case "SUNDAY":
                return DayOfWeek.SUNDAY;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
        }
    }


    @Override
    public Object updateEnabled(final long id, final boolean enabled, final Continuation<? super Unit> continuation) {
        // The true flag marks this as a transactional write for Room; the callable also opens its
        // own transaction around the single UPDATE.
        return CoroutinesRoom.execute(
                this.database,
                true,
                new Callable<Unit>() {

                    @Override
                    public Unit call() {
                        // Acquired and bound before the transaction opens; the outer finally
                        // returns it to the shared statement even if binding or execution throws.
                        final SupportSQLiteStatement _stmt = AlarmDaoImpl.this.updateEnabledStatement.acquire();
                        _stmt.bindLong(1, enabled ? 1L : 0L);
                        _stmt.bindLong(2, id);
                        try {
                            AlarmDaoImpl.this.database.beginTransaction();
                            try {
                                // The affected-row count is discarded, so an id with no matching
                                // row completes without error.
                                _stmt.executeUpdateDelete();
                                // Marking success before endTransaction is what lets the change
                                // commit; if executeUpdateDelete throws, this is skipped and
                                // endTransaction rolls back.
                                AlarmDaoImpl.this.database.setTransactionSuccessful();
                                return Unit.INSTANCE;
                            } finally {
                                AlarmDaoImpl.this.database.endTransaction();
                            }
                        } finally {
                            AlarmDaoImpl.this.updateEnabledStatement.release(_stmt);
                        }
                    }
                },
                continuation
        );
    }

    @Override
    public Object getEnabledAlarms(final Continuation<? super List<AlarmEntity>> continuation) {
        // Acquired outside the callable and released in its finally, so each call takes and gives
        // back one pooled query object.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM alarms WHERE enabled = 1", 0);

        // false runs the read without a transaction; the cancellation signal lets the running
        // query be aborted if the calling coroutine is cancelled.
        return CoroutinesRoom.execute(
                this.database,
                false,
                DBUtil.createCancellationSignal(),
                new Callable<List<AlarmEntity>>() {

                    @Override
                    public List<AlarmEntity> call() {
                        final Cursor _cursor = DBUtil.query(AlarmDaoImpl.this.database, _statement, false, null);
                        try {
                            // Column positions are looked up once by name before the loop; a
                            // missing column throws rather than reading the wrong field.
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "localTime");
                            final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
                            final int _cursorIndexOfDescriptionOfCompletedOnce = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatOnDayOfWeek");
                            // Presized to the row count; with no enabled rows the loop never runs
                            // and an empty list is returned.
                            final List<AlarmEntity> _result = new ArrayList<>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final AlarmEntity _item;
                                final long _tmpId;
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                                final Integer _tmp;
                                // A NULL localTime reaches the converter as null rather than as 0.
                                if (_cursor.isNull(_cursorIndexOfLocalTime)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getInt(_cursorIndexOfLocalTime);
                                }
                                final LocalTime _tmpLocalTime;
                                _tmpLocalTime = AlarmDaoImpl.this.converter.toTimeOfDay(_tmp);
                                // A row whose time converts to null aborts the whole call with
                                // IllegalStateException; no partial list is returned.
                                if (_tmpLocalTime == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'kotlinx.datetime.LocalTime', but it was NULL.");
                                }
                                final boolean _tmpEnabled;
                                final int _tmp_1;
                                _tmp_1 = _cursor.getInt(_cursorIndexOfCompletedAt);
                                // Any nonzero value reads as enabled, e.g. 1 gives true and 0
                                // gives false.
                                _tmpEnabled = _tmp_1 != 0;
                                final DayOfWeek _tmpRepeat;
                                final String _tmp_2;
                                _tmp_2 = _cursor.getString(_cursorIndexOfDescriptionOfCompletedOnce);
                                _tmpRepeat = stringToDayOfWeek(_tmp_2);
                                _item = new AlarmEntity(_tmpId, _tmpLocalTime, _tmpEnabled, _tmpRepeat);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            // The cursor is closed and the query released whether mapping
                            // succeeded or threw.
                            _cursor.close();
                            _statement.release();
                        }
                    }
                },
                continuation
        );
    }

    @Override
    public Object count(final Continuation<? super Integer> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM alarms", 0);

        return CoroutinesRoom.execute(
                this.database,
                false,
                DBUtil.createCancellationSignal(),
                new Callable<Integer>() {

                    @Override
                    public Integer call() {
                        final Cursor _cursor = DBUtil.query(AlarmDaoImpl.this.database, _statement, false, null);
                        try {
                            final Integer _result;
                            // COUNT(*) yields one row even on an empty table, so an empty table
                            // returns 0 through this branch; the else branch only covers a cursor
                            // with no rows.
                            if (_cursor.moveToFirst()) {
                                _result = _cursor.getInt(0);
                            } else {
                                _result = 0;
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                            _statement.release();
                        }
                    }
                },
                continuation
        );
    }

    @Override
    public Object updateLocalTime(final long id, final LocalTime localTime, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(
                this.database,
                true,
                new Callable<Unit>() {

                    @Override
                    public Unit call() {
                        final SupportSQLiteStatement _stmt = AlarmDaoImpl.this.updateTimeStatement.acquire();
                        // Converted and bound exactly like the insert's localTime parameter, so a
                        // null conversion stores SQL NULL.
                        final Integer _tmp = AlarmDaoImpl.this.converter.fromTimeOfDay(localTime);
                        if (_tmp == null) {
                            _stmt.bindNull(1);
                        } else {
                            _stmt.bindLong(1, _tmp.intValue());
                        }
                        _stmt.bindLong(2, id);
                        try {
                            AlarmDaoImpl.this.database.beginTransaction();
                            try {
                                // As in updateEnabled, an id with no row updates nothing and is
                                // not reported.
                                _stmt.executeUpdateDelete();
                                AlarmDaoImpl.this.database.setTransactionSuccessful();
                                return Unit.INSTANCE;
                            } finally {
                                AlarmDaoImpl.this.database.endTransaction();
                            }
                        } finally {
                            AlarmDaoImpl.this.updateTimeStatement.release(_stmt);
                        }
                    }
                },
                continuation
        );
    }

    @Override
    public Object insertAll(final List<AlarmEntity> list, final Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(
                this.database,
                true,
                new Callable<List<Long>>() {

                    @Override
                    public List<Long> call() {
                        // One transaction covers the whole list. If any insert throws,
                        // setTransactionSuccessful is skipped and none of the rows are kept.
                        AlarmDaoImpl.this.database.beginTransaction();
                        try {
                            final List<Long> result;
                            // Yields one row id per entity in list order; an entity with id 0 gets
                            // the id SQLite assigns to the new row.
                            result = AlarmDaoImpl.this.insertionAdapter.insertAndReturnIdsList(list);
                            AlarmDaoImpl.this.database.setTransactionSuccessful();
                            return result;
                        } finally {
                            AlarmDaoImpl.this.database.endTransaction();
                        }
                    }
                },
                continuation
        );
    }

    @Override
    public Object getAllOnce(final Continuation<? super List<AlarmEntity>> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM alarms", 0);

        return CoroutinesRoom.execute(
                this.database,
                false,
                DBUtil.createCancellationSignal(),
                new Callable<List<AlarmEntity>>() {

                    @Override
                    public List<AlarmEntity> call() {
                        // Same row mapping as getEnabledAlarms but over every row, read once
                        // rather than observed.
                        final Cursor _cursor = DBUtil.query(AlarmDaoImpl.this.database, _statement, false, null);
                        try {
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "localTime");
                            final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
                            final int _cursorIndexOfDescriptionOfCompletedOnce = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatOnDayOfWeek");
                            final List<AlarmEntity> _result = new ArrayList<>(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                final AlarmEntity _item;
                                final long _tmpId;
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                                final Integer _tmp;
                                if (_cursor.isNull(_cursorIndexOfLocalTime)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getInt(_cursorIndexOfLocalTime);
                                }
                                final LocalTime _tmpLocalTime;
                                _tmpLocalTime = AlarmDaoImpl.this.converter.toTimeOfDay(_tmp);
                                if (_tmpLocalTime == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'kotlinx.datetime.LocalTime', but it was NULL.");
                                }
                                final boolean _tmpEnabled;
                                final int _tmp_1;
                                _tmp_1 = _cursor.getInt(_cursorIndexOfCompletedAt);
                                _tmpEnabled = _tmp_1 != 0;
                                final DayOfWeek _tmpRepeat;
                                final String _tmp_2;
                                _tmp_2 = _cursor.getString(_cursorIndexOfDescriptionOfCompletedOnce);
                                _tmpRepeat = stringToDayOfWeek(_tmp_2);
                                _item = new AlarmEntity(_tmpId, _tmpLocalTime, _tmpEnabled, _tmpRepeat);
                                _result.add(_item);
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                            _statement.release();
                        }
                    }
                },
                continuation
        );
    }

    @Override
    public Object getById(final long id, final Continuation<? super AlarmEntity> continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM alarms WHERE id = ?", 1);
        // Bound before execute, while the pooled query is still owned by this call.
        _statement.bindLong(1, id);

        return CoroutinesRoom.execute(
                this.database,
                false,
                DBUtil.createCancellationSignal(),
                new Callable<AlarmEntity>() {

                    @Override
                    public AlarmEntity call() {
                        final Cursor _cursor = DBUtil.query(AlarmDaoImpl.this.database, _statement, false, null);
                        try {
                            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "localTime");
                            final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
                            final int _cursorIndexOfDescriptionOfCompletedOnce = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatOnDayOfWeek");
                            final AlarmEntity _result;
                            // Only the first row is mapped; when no row matches, the call resumes
                            // with null.
                            if (_cursor.moveToFirst()) {
                                final long _tmpId;
                                _tmpId = _cursor.getLong(_cursorIndexOfId);
                                final Integer _tmp;
                                if (_cursor.isNull(_cursorIndexOfLocalTime)) {
                                    _tmp = null;
                                } else {
                                    _tmp = _cursor.getInt(_cursorIndexOfLocalTime);
                                }
                                final LocalTime _tmpLocalTime;
                                _tmpLocalTime = AlarmDaoImpl.this.converter.toTimeOfDay(_tmp);
                                if (_tmpLocalTime == null) {
                                    throw new IllegalStateException("Expected NON-NULL 'kotlinx.datetime.LocalTime', but it was NULL.");
                                }
                                final boolean _tmpEnabled;
                                final int _tmp_1;
                                _tmp_1 = _cursor.getInt(_cursorIndexOfCompletedAt);
                                _tmpEnabled = _tmp_1 != 0;
                                final DayOfWeek _tmpRepeat;
                                final String _tmp_2;
                                _tmp_2 = _cursor.getString(_cursorIndexOfDescriptionOfCompletedOnce);
                                _tmpRepeat = stringToDayOfWeek(_tmp_2);
                                _result = new AlarmEntity(_tmpId, _tmpLocalTime, _tmpEnabled, _tmpRepeat);
                            } else {
                                _result = null;
                            }
                            return _result;
                        } finally {
                            _cursor.close();
                            _statement.release();
                        }
                    }
                },
                continuation
        );
    }

    @Override
    public Flow getAll() {
        // Acquired once for the lifetime of the Flow and reused on every re-query, unlike the
        // one-shot reads that release it per call.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM alarms", 0);

        // Room re-runs the callable and emits a fresh list whenever the alarms table is reported
        // as changed; false means no transaction wraps each run.
        return CoroutinesRoom.createFlow(this.database, false, new String[] { "alarms" }, new Callable<List<AlarmEntity>>() {

            @Override
            public List<AlarmEntity> call() {
                final Cursor _cursor = DBUtil.query(AlarmDaoImpl.this.database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfLocalTime = CursorUtil.getColumnIndexOrThrow(_cursor, "localTime");
                    final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
                    final int _cursorIndexOfDescriptionOfCompletedOnce = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatOnDayOfWeek");
                    final List<AlarmEntity> _result = new ArrayList<AlarmEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final AlarmEntity _item;
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfLocalTime)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfLocalTime);
                        }
                        final LocalTime _tmpLocalTime;
                        _tmpLocalTime = AlarmDaoImpl.this.converter.toTimeOfDay(_tmp);
                        if (_tmpLocalTime == null) {
                            throw new IllegalStateException("Expected NON-NULL 'kotlinx.datetime.LocalTime', but it was NULL.");
                        }
                        final boolean _tmpEnabled;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfCompletedAt);
                        _tmpEnabled = _tmp_1 != 0;
                        final DayOfWeek _tmpRepeat;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfDescriptionOfCompletedOnce);
                        _tmpRepeat = stringToDayOfWeek(_tmp_2);
                        _item = new AlarmEntity(_tmpId, _tmpLocalTime, _tmpEnabled, _tmpRepeat);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Only the cursor is closed per run, because the query object must stay usable
                    // for the next emission.
                    _cursor.close();
                }
            }

            // the query is re-run on every table change, so it is only released once the callable is collected
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Returns the shared immutable empty list from Collections, so adding to it throws
     * UnsupportedOperationException.
     */
    public static List emptyList() { return Collections.emptyList(); }

}
