package app.input

import com.apollographql.apollo.api.Optional
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode

/**
 * The input of updateMySchoolbookSeriesList, written from SchoolbookSeriesInputAdapter.
 */
data class SchoolbookSeriesInput(
  val clientMutationId: Optional<String?> = Optional.Absent,
  val schoolbookSeriesNotApplicableSubjectCodes: List<SubjectCode>,
  val selectedSchoolbookSeriesCodes: List<String>,
)
