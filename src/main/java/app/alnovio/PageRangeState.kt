package app.alnovio

import app.apollo.adapters.AlnoVioGalsaFenGuideFragment.PageRange
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode

/**
 * Which page-range guide to show for one subject on the upcoming exam.
 */
sealed interface PageRangeState {

    data object NotAvailable : PageRangeState

    companion object {
        /**
         * True when any page range belongs to the given subject; false for an empty list.
         */
        private fun containsSubject(code: SubjectCode, pageRanges: List<PageRange>): Boolean =
            pageRanges.any { it.subject.code == code }

        fun create(
            subjectCode: SubjectCode,
            pageRanges: List<PageRange>
        ): PageRangeState {
            val isCodeContains = containsSubject(code = subjectCode, pageRanges = pageRanges)

            // The exclusion list is checked first, so an excluded subject is NotAvailable even if
            // a range exists for it.
            return if (subjectsWithoutPageRange.contains(subjectCode)) {
                NotAvailable
            } else {
                // Flag carried into both states to select the extra description.
                val isHealthPhysical = subjectCode == SubjectCode.HEALTH_PHYSICAL

                if (isCodeContains) {
                    Available(isHealthPhysical = isHealthPhysical)
                } else {
                    Unavailable(isHealthPhysical = isHealthPhysical)
                }
            }
        }
    }
}

/**
 * The two guide states with a button (written from their callers, PageRangeState.create and the
 * guide composable; no definition stands in the source): a range is set for the subject, or not
 * yet. isHealthPhysical picks the extra description.
 */
data class Available(val isHealthPhysical: Boolean) : PageRangeState

data class Unavailable(val isHealthPhysical: Boolean) : PageRangeState
