/*
 * Obtains an AlarmDao from DatabaseModule for a given AppDatabase, passing the result through
 * Checks.checkNotNullFromProvides before the cast.
 */
package app.db;

import inject.Checks;
import inject.Factory;

import alarm.AlarmDao;

import jp.ellanix.tara.core.db.AppDatabase;

public abstract class AlarmDaoProvider implements Factory {
  public static AlarmDao provideAlarmDao(DatabaseModule instance, AppDatabase db) {
    return (AlarmDao) Checks.checkNotNullFromProvides(instance.provideAlarmDao(db));
  }
}
