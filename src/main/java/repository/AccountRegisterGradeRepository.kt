package repository

import app.api3.SignupApi
import app.support.ApiResult
import jp.ellanix.tara.core.schema.aya.AccountRegisterGrade
import kotlinx.coroutines.flow.flow

/** The grades a new account can be registered for (registration's grade select; not in the first commit). */
class AccountRegisterGradeRepository(
    private val ayaService: SignupApi,
) {
    /**
     * The request runs each time the flow is collected, and a failed call throws into the flow.
     */
    fun fetchGrades(): ApiResult<List<AccountRegisterGrade>> = ApiResult(
        flow = flow { emit(ayaService.fetchGrades()) },
    )
}
