/*
 * Runs the prefecture query through the injected client and returns its cities wrapped in
 * ApiResult.
 */
package eltelor

import javax.inject.Inject
import app.graphql.operations.PrefectureQuery as CityQuery
import app.support.ApiResult
import app.support.ApolloApiClient

class CityListRepository @Inject constructor(
    private val api: ApolloApiClient,
) {
  fun fetchCities(
      prefectureCode: String
  ): ApiResult<List<CityQuery.City>> {
    return api.query { CityQuery(prefectureCode) }.map {
      // A null prefecture yields an empty list rather than an error.
      it.prefecture?.cities ?: emptyList()
    }
  }
}
