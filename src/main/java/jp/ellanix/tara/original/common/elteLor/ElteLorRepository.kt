/*
 * Loads the schools of one city by running CityQuery and mapping the result to a plain list, with
 * a null city giving an empty list.
 */
package jp.ellanix.tara.original.common.elteLor

import javax.inject.Inject
import app.support.ApiResult
import app.support.ApolloApiClient

/**
 * CityQueryを通して学校一覧を取得します。
 */
class ElteLorRepository @Inject constructor(private val api: ApolloApiClient) {

    fun fetchSchools(cityCode: String): ApiResult<List<CityQuery.School>> {
        return api.query { CityQuery(cityCode) }
            .map { it.city?.schools ?: emptyList() }
    }

}
