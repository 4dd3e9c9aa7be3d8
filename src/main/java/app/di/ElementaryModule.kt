/*
 * Hilt module in the singleton component that builds the elementary screens' repositories and data
 * sources. Four of them take the shared ApolloApiClient, two wrap UserPreferencesRepository, and
 * the alarm reporter combines the application context with two alarm use cases. No provider here
 * is scoped, so each injection gets a new instance.
 */
package app.di

import android.content.Context
import app.alarm.usecase.GetAllAlarms
import app.alarm.usecase.ObserveAlarmSetting
import app.home.DailyDisplayTimeStore
import app.home.HomeRepository
import app.home.OnboardingSpotlightPreferences
import app.learning.dialogs.LessonDataSource
import app.prefs.UserPreferencesRepository
import app.support.ApolloApiClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import jp.ellanix.tara.elementary.feature.achievementBadge.AchievementBadgeApiModule
import prilerio.PrileRioReporter
import reporting.AlarmReporter
import subjectselect.TopicRepository

/** Bindings of the elementary product's screens (router, topic/lesson list, home ...): the project's own classes. */
@Module
@InstallIn(SingletonComponent::class)
internal object ElementaryModule {
    @Provides
    fun topicRepository(api: ApolloApiClient) = TopicRepository(api)

    @Provides
    fun lessonDataSource(api: ApolloApiClient) = LessonDataSource(api)

    @Provides
    fun achievementBadgeApi(api: ApolloApiClient) = AchievementBadgeApiModule(api)

    @Provides
    fun homeRepository(api: ApolloApiClient) = HomeRepository(api)

    /**
     * The two preference-backed stores share the one UserPreferencesRepository passed to them.
     */
    @Provides
    fun dailyDisplayTimeStore(preferences: UserPreferencesRepository) = DailyDisplayTimeStore(preferences)

    @Provides
    fun onboardingSpotlightPreferences(preferences: UserPreferencesRepository) = OnboardingSpotlightPreferences(preferences)

    /**
     * Anything that asks for AlarmReporter receives a PrileRioReporter built from the application
     * context and the two alarm use cases.
     */
    @Provides
    fun alarmReporter(
        @ApplicationContext context: Context,
        alarmSetting: ObserveAlarmSetting,
        alarms: GetAllAlarms,
    ): AlarmReporter = PrileRioReporter(context, alarmSetting, alarms)
}
