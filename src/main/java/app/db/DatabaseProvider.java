/*
 * Builds the AppDatabase through DatabaseModule.provideDatabase with a Context, passing the result
 * through Checks.checkNotNullFromProvides before casting it.
 */
package app.db;

import inject.Checks;
import inject.Factory;

import android.content.Context;

import jp.ellanix.tara.core.db.AppDatabase;

public abstract class DatabaseProvider implements Factory {
  public static AppDatabase provideDatabase(DatabaseModule instance, Context context) {
    return (AppDatabase) Checks.checkNotNullFromProvides(instance.provideDatabase(context));
  }
}
