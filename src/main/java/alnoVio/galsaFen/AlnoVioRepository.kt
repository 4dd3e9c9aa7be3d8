/*
 * Reads and writes an upcoming exam's page ranges through the Apollo client. loadSubjectData runs
 * the query and wraps it as AlnoVioGalsaFenData. updatePageRanges sends the inputs back as a
 * mutation. Both results stay inside ApiResult, so transport failures reach the caller unchanged.
 */
package alnoVio.galsaFen

import javax.inject.Inject
import app.graphql.operations.RegisterAlnoVioGalsaFenMutation
import app.graphql.operations.AlnoVioGalsaFenQuery
import app.input.UpsertAlnoVioPageRangeWithValidationInput
import app.support.ApiResult
import app.support.ApolloApiClient
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import jp.ellanix.tara.original.feature.alnoVio.galsaFen.PageRangeInput
import jp.ellanix.tara.original.feature.alnoVio.galsaFen.toGalsaFen

class AlnoVioRepository @Inject constructor(private val api: ApolloApiClient) {
	fun loadSubjectData(
		subjectCode: SubjectCode,
	): ApiResult<AlnoVioGalsaFenData?> {
		// A successful response with no upcoming exam maps to null rather than to a failure.
		return api.query { AlnoVioGalsaFenQuery(subjectCode) }.map { data ->
			data.myUpcomingAlnoVio?.let {
				AlnoVioGalsaFenData.fromUpcomingExam(it, data.mySchoolbookSeries, subjectCode)
			}
		}
	}

	/**
	 * Returns only the server's validation messages. An empty list means the response listed no
	 * errors.
	 */
	fun updatePageRanges(
		alnoVioId: String,
		subjectCode: SubjectCode,
		pageRangeInputs: List<PageRangeInput>,
	): ApiResult<List<String>> {
		return api.mutate {
			// toGalsaFen converts the inputs using the same subject code they were loaded with.
			RegisterAlnoVioGalsaFenMutation(
				input = UpsertAlnoVioPageRangeWithValidationInput(
					alnoVioId = alnoVioId,
					subjectPageRanges = pageRangeInputs.toGalsaFen(subjectCode),
				)
			)
		}.map { result ->
			result.upsertAlnoVioPageRangeWithValidation.errors.map { it.message }
		}
	}
}
