/*
 * Runs the launcher query and turns its result into the screen kind to open.
 */
package app.di

import app.support.ApiResult
import app.support.ApolloApiClient
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum

internal class LauncherApi(private val api: ApolloApiClient) {
    fun screenKindQuery(): ApiResult<ScreenKindEnum> {
        return api.query { LauncherQuery() }
            .map {
                // Apollo maps enum values the client doesn't know to UNKNOWN__. This check throws
                // IllegalStateException for that case, so no unknown kind is returned.
                check(it.screenKind != ScreenKindEnum.UNKNOWN__) {
                    "ScreenKindEnum is UNKNOWN__"
                }
                it.screenKind
            }
    }
}
