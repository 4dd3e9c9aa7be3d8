/*
 * Holds the state for editing an upcoming exam's page ranges: the exam id and kind, the schoolbook
 * series, and the editable page range inputs. fromUpcomingExam builds it from the query result,
 * turning the server's page ranges into inputs for the given subject.
 */
package alnoVio.galsaFen

import app.graphql.operations.AlnoVioGalsaFenQuery
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import jp.ellanix.tara.original.feature.alnoVio.galsaFen.PageRangeInput
import jp.ellanix.tara.original.feature.alnoVio.galsaFen.toPageRangeInputs

data class AlnoVioGalsaFenData(
	val alnoVioId: String,
	val alnoVioKind: AlnoVioGalsaFenQuery.AlnoVioKind,
	val mySchoolbookSeries: AlnoVioGalsaFenQuery.MySchoolbookSeries,
	val pageRangeInputs: List<PageRangeInput>,
) {
	/**
	 * 出題範囲を追加可能かどうかを返す。
	 */
	val canAddPageRange: Boolean get() {
		// Caps the list at five entries. With four inputs this is true; with five or more it is
		// false.
		return pageRangeInputs.size < 5
	}

	val subjectCode: SubjectCode? get() {
		// Null when the series is not the onSchoolbookSeries variant or any link in the chain is
		// missing.
		return mySchoolbookSeries.onSchoolbookSeries?.schoolbookInfoFragment?.subject?.code
	}

	companion object {
		/**
		 * The subject code is passed in rather than read from the subjectCode property, so
		 * conversion does not depend on the series data.
		 */
		fun fromUpcomingExam(
			myUpcomingAlnoVio: AlnoVioGalsaFenQuery.MyUpcomingAlnoVio,
			mySchoolbookSeries: AlnoVioGalsaFenQuery.MySchoolbookSeries,
			subjectCode: SubjectCode,
		): AlnoVioGalsaFenData {
			return AlnoVioGalsaFenData(
				alnoVioId = myUpcomingAlnoVio.id,
				alnoVioKind = myUpcomingAlnoVio.alnoVioKind,
				mySchoolbookSeries = mySchoolbookSeries,
				pageRangeInputs = myUpcomingAlnoVio.pageRanges.toPageRangeInputs(subjectCode),
			)
		}
	}
}
