package app.db

import alarm.AlarmDao
import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import jp.ellanix.tara.core.db.AppDatabase

/**
 * The module its generated factories (DatabaseProvider, AlarmDaoProvider) call: the app database
 * and its alarm DAO.
 */
@Module
@InstallIn(SingletonComponent::class)
class DatabaseModule {
    @Provides
    @Singleton
    fun provideDatabase(@ApplicationContext context: Context): AppDatabase =
        Room.databaseBuilder(context, AppDatabase::class.java, "tara.db").build()

    /**
     * Unscoped, but every call takes the DAO from the single database.
     */
    @Provides
    fun provideAlarmDao(db: AppDatabase): AlarmDao = db.getDao()
}
