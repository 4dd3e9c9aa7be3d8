/*
 * Builds a GraphQL query with no variables. Its document asks for two root fields through
 * fragments: the introductions list, and the subjects list with each subject's courses. The client
 * gets the text from document(), the operation name from name() and a fixed id from id(). It
 * decodes the response into Data through the adapter from PairAdapter.obj. With no arguments,
 * every instance describes the same request.
 */
package app.graphql.operations

import app.apollo.adapters.HighSchoolDradeZoIntroductionsFragment
import app.apollo.adapters.HighSchoolDradeZoSubjectsFragment
import app.graphql.adapter2.PairAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj

class DradeZoQuery(
) : Query<DradeZoQuery.Data> {
    companion object {
        /**
         * The text sends the operation together with every fragment it uses, including nested ones
         * such as the course card fragment spread inside the subject courses fragment. A renamed
         * fragment must be renamed wherever it is spread.
         */
        fun queryDocument(): String =
            "query DradeZo { ...HighSchoolDradeZoIntroductionsFragment ...HighSchoolDradeZoSubjectsFragment }  fragment HighSchoolDradeZoIntroductionFragment on HighSchoolDradeZoIntroduction { title thumbnailUrl url }  fragment HighSchoolDradeZoIntroductionsFragment on Query { highSchoolDradeZoIntroductions { ...HighSchoolDradeZoIntroductionFragment } }  fragment CourseNarrowCardFragment on Course { code name subtitle subjectCode }  fragment HighSchoolDradeZoSubjectCoursesFragment on HighSchoolDradeZoSubject { courses { ...CourseNarrowCardFragment } }  fragment highSchoolDradeZoSubjectFragment on HighSchoolDradeZoSubject { code name ...HighSchoolDradeZoSubjectCoursesFragment }  fragment HighSchoolDradeZoSubjectsFragment on Query { highSchoolDradeZoSubjects { ...highSchoolDradeZoSubjectFragment } }"
    }

    override fun rootField() = app.context.rootField("Query")

    override fun adapter(): Adapter<Data> = PairAdapter.obj(true)

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The query has no variables.
    }

    override fun name(): String = "DradeZo"

    override fun id(): String = "0960abd7b227ada52372b7a682c97a9c361e31ede5205ed1f9a622fe6ed06318"

    override fun equals(other: Any?): Boolean {
        // Equality depends only on the class, since the query holds no state. hashCode below also
        // hashes the class, so equal instances hash alike.
        return other != null && other::class == this::class
    }

    override fun hashCode(): Int = this::class.hashCode()

    override fun document(): String = queryDocument()

    data class Data(
        val highSchoolDradeZoIntroductionsFragment: HighSchoolDradeZoIntroductionsFragment,
        val highSchoolDradeZoSubjectsFragment: HighSchoolDradeZoSubjectsFragment,
    ) : Query.Data
}
