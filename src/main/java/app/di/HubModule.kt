package app.di

import app.support.ApolloApiClient
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import examschedule.ExamScheduleApi

/** Bindings of the regular-exam hub and schedule list: the project's own classes. */
@Module
@InstallIn(SingletonComponent::class)
internal object HubModule {
    /**
     * Bound as ExamScheduleApi and built new for each injection over the injected ApolloApiClient.
     */
    @Provides
    fun examScheduleApi(api: ApolloApiClient): ExamScheduleApi = ExamScheduleApi(api)
}
