/*
 * Builds DradeZoQuery.Data from two fragments that share one response object, read by
 * HighSchoolDradeZoIntroductionsAdapter and HighSchoolExamSubjectsAdapter. Reading calls
 * reader.n() before each fragment adapter. Writing calls both adapters one after another with no
 * key of their own, so their fields sit side by side in the same object.
 */
package app.graphql.adapter2

import app.apollo.adapters.HighSchoolDradeZoIntroductionsAdapter
import app.apollo.adapters.HighSchoolExamSubjectsAdapter
import app.graphql.operations.DradeZoQuery

object PairAdapter : A4.a_2<DradeZoQuery.Data> {
    override fun a(
        reader: E4.f_2,
        customScalarAdapters: A4.q_2,
    ):DradeZoQuery.Data {
        // Each fragment is read from the start of the same object
        reader.n()
        val introductionsFragment = HighSchoolDradeZoIntroductionsAdapter.a(reader, customScalarAdapters)
        reader.n()
        val subjectsFragment = HighSchoolExamSubjectsAdapter.a(reader, customScalarAdapters)
        // The constructor takes the introductions fragment first and the subjects fragment second,
        // the same order b reads back from value.
        return DradeZoQuery.Data(introductionsFragment, subjectsFragment)
    }

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: DradeZoQuery.Data) {
        HighSchoolDradeZoIntroductionsAdapter.b(writer, customScalarAdapters, value.highSchoolDradeZoIntroductionsFragment)
        HighSchoolExamSubjectsAdapter.b(writer, customScalarAdapters, value.highSchoolDradeZoSubjectsFragment)
    }
}
