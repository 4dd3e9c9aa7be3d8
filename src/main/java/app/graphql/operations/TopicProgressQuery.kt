/*
 * Describes the TopicProgress GraphQL query for the Apollo runtime. TopicCodesInputAdapter writes
 * the topicCodes list as the request variables, and the companion supplies the document text, the
 * operation name and the id. TopicProgressesAdapter then reads the response into Data. The
 * topicCodes list is the only input, so this data class is the whole variable set.
 */
package app.graphql.operations

import app.graphql.adapter2.TopicCodesInputAdapter
import app.graphql.adapter2.TopicProgressesAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import jp.ellanix.tara.core.apolloSchema.type.TopicProgressStatus

public data class TopicProgressQuery(
  public val topicCodes: List<String>,
) : Query<TopicProgressQuery.Data> {
  override fun rootField() = app.context.rootField("Query")

  public override fun id(): String = TopicProgressQuery.operationId

  public override fun document(): String = TopicProgressQuery.document

  public override fun name(): String = TopicProgressQuery.operationName

  /**
   * The whole instance is passed so the writer can read topicCodes, and withDefaults is forwarded
   * unchanged.
   */
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ): Unit = TopicCodesInputAdapter.writeTopicCodes(writer, this, customScalarAdapters, withDefaults)

  public override fun adapter(): Adapter<Data> = TopicProgressesAdapter.obj()

  /**
   * Items in topicProgresses are nullable, so callers must handle a null entry inside a list that
   * is itself never null.
   */
  public data class Data(
    public val topicProgresses: List<TopicProgress?>,
  ) : Query.Data

  public data class TopicProgress(
    public val status: TopicProgressStatus,
    public val topicCode: String,
    public val progressCount: Int,
    public val totalCount: Int,
  )

  public companion object DocumentProvider {
    /**
     * ${'$'} emits a literal dollar sign, so the text holds $topicCodes as a GraphQL variable and
     * not a Kotlin template. ${' '} keeps a space where two pieces are joined.
     */
    public val document: String
      get() =
          "query TopicProgress(${'$'}topicCodes: [String!]!) { topicProgresses(topicCodes:${' '}" +
          "${'$'}topicCodes) { status topicCode progressCount totalCount } }"

    public val operationName: String
      get() = "TopicProgress"

    public val operationId: String
      get() = "40bd63c3de7838d838bb850d5c35c5d706d8699eb003f660d48928cadbfb3228"
  }
}
