/*
 * Describes the UpdateMySchoolbookSeriesList mutation. InputWriter2 writes the input as variables,
 * the companion supplies the document, name and id, and UpdateMySchoolbookSeriesListAdapter reads
 * the response into Data. Each returned item may be one of three series kinds selected through
 * inline fragments. Each item therefore carries __typename plus one nullable holder per fragment,
 * and every holder contains only the subject code.
 */
package app.graphql.operations

import app.graphql.adapter2.InputWriter2
import app.graphql.adapter2.UpdateMySchoolbookSeriesListAdapter
import app.input.SchoolbookSeriesInput
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode

public data class UpdateMySchoolbookSeriesListMutation(
  public val input: SchoolbookSeriesInput,
) : Mutation<UpdateMySchoolbookSeriesListMutation.Data> {
  override fun rootField() = app.context.rootField("Mutation")

  public override fun id(): String = UpdateMySchoolbookSeriesListMutation.operationId

  public override fun document(): String = UpdateMySchoolbookSeriesListMutation.document

  public override fun name(): String = UpdateMySchoolbookSeriesListMutation.operationName

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ): Unit = InputWriter2.writeInput(writer, this, customScalarAdapters, withDefaults)

  public override fun adapter(): Adapter<Data> = UpdateMySchoolbookSeriesListAdapter.obj()

  public data class Data(
    public val updateMySchoolbookSeriesList: UpdateMySchoolbookSeriesList,
  ) : Mutation.Data

  /**
   * The list and its items are non-null, so an empty registration comes back as an empty list and
   * not as null.
   */
  public data class UpdateMySchoolbookSeriesList(
    public val registeredSchoolbookSeries: List<RegisteredSchoolbookSeries>,
  )

  /**
   * __typename names the item's concrete type. A fragment whose type condition does not match that
   * name has nothing to fill its holder, which is why all three On fields are nullable.
   */
  public data class RegisteredSchoolbookSeries(
    public val __typename: String,
    public val onNotApplicableSchoolbookSeries: OnNotApplicableSchoolbookSeries?,
    public val onNotRegisteredSchoolbookSeries: OnNotRegisteredSchoolbookSeries?,
    public val onSchoolbookSeries: OnSchoolbookSeries?,
  )

  public data class OnNotApplicableSchoolbookSeries(
    public val subject: Subject,
  )

  /**
   * Subject, Subject1 and Subject2 share the same shape but are separate classes, one per
   * fragment. A subject from one fragment cannot be passed where another's type is expected
   * without copying its code.
   */
  public data class Subject(
    public val code: SubjectCode,
  )

  public data class OnNotRegisteredSchoolbookSeries(
    public val subject: Subject1,
  )

  public data class Subject1(
    public val code: SubjectCode,
  )

  public data class OnSchoolbookSeries(
    public val subject: Subject2,
  )

  public data class Subject2(
    public val code: SubjectCode,
  )

  public companion object DocumentProvider {
    /**
     * The document aliases mySchoolbookSeriesList as registeredSchoolbookSeries, so the response
     * key and the Kotlin property both use the alias. The ${' '} at each piece's end keeps the
     * next token or ... spread apart from the one before it.
     */
    public val document: String
      get() =
          "mutation UpdateMySchoolbookSeriesList(${'$'}input: UpdateMySchoolbookSeriesListInput!)${' '}" +
          "{ updateMySchoolbookSeriesList(input: ${'$'}input) { registeredSchoolbookSeries:${' '}" +
          "mySchoolbookSeriesList { __typename ... on NotApplicableSchoolbookSeries { subject { code } }${' '}" +
          "... on NotRegisteredSchoolbookSeries { subject { code } } ... on SchoolbookSeries${' '}" +
          "{ subject { code } } } } }"

    public val operationName: String
      get() = "UpdateMySchoolbookSeriesList"

    public val operationId: String
      get() = "5834c6551dd1f9732dace974f35948cb23332cae29736a1ab280f38275b23297"
  }
}
