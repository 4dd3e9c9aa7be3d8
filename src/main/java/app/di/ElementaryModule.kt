package app.di

import app.learning.dialogs.LessonDataSource
import app.support.ApolloApiClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import jp.ellanix.tara.elementary.feature.achievementBadge.AchievementBadgeApiModule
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
}
