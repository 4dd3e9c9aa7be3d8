package repository

import app.api3.SignupApi
import app.support.ApiResult
import jp.ellanix.tara.core.schema.aya.AppAvailability
import kotlinx.coroutines.flow.flow

/** Which app a grade belongs to (registration's grade select; not in the first commit). */
class AppAvailabilityRepository(
    private val ayaService: SignupApi,
) {
    /**
     * One request per collection. gradeCode is sent as given, and failures are thrown into the
     * flow.
     */
    fun fetchAppAvailability(gradeCode: String): ApiResult<AppAvailability> = ApiResult(
        flow = flow { emit(ayaService.fetchAppAvailability(gradeCode)) },
    )
}
