package feature.learning.subject

/**
 * The GradeListModalItemFragment fields (fragment on Grade { code label }), as SubjectOptionAdapter reads them.
 */
data class GradeListModalItemFragment(
  val code: String,
  val label: String,
) : com.apollographql.apollo.api.Fragment.Data
