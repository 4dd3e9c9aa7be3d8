/*
 * Defines a GraphQL query that lists missions filtered by a list of MissionStatus values and, in
 * the same request, reads whether the sound setting for the native platform is activated. d()
 * hands the writer and this query to MissionStatusesInputAdapter, and a() builds the result
 * handler from MissionsAndSoundSettingAdapter, whose Data carries both results.
 */
package app.graphql.operations

import app.graphql.adapter2.MissionStatusesInputAdapter
import app.graphql.adapter2.MissionsAndSoundSettingAdapter
import jp.ellanix.tara.core.apolloSchema.type.MissionStatus

data class MissionListQuery(
  val missionStatuses: List<MissionStatus>,
): A4.L_2<MissionListQuery.Data> {
  override fun e(): String = "MissionList"

  override fun c(): String = document

  override fun b(): String = "f339128b6645f5d4eccf929847b0d5532083e05c57b36cfe8d3c9d5c81889871"

  override fun d(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    withDefaultValues: Boolean,
  ) {
    MissionStatusesInputAdapter.write(writer, this, customScalarAdapters, withDefaultValues)
  }

  override
      fun a(): A4.a_2<Data> =
      A4.c(MissionsAndSoundSettingAdapter)

  data class Data(
    val missions: List<Mission>,
    val mySoundSetting: MySoundSetting,
  ): A4.G_2.a_2

  /**
   * Properties follow the missions selection in document one to one; only subtitle and
   * recommendCode are nullable.
   */
  data class Mission(
    val __typename: String,
    val id: String,
    val imageUrl: String,
    val status: MissionStatus,
    val name: String,
    val subtitle: String?,
    val totalCount: Int,
    val progressCount: Int,
    val recommendCode: String?,
  )

  data class MySoundSetting(
    val activated: Boolean,
  )

  companion object {
    /**
     * The platform argument is fixed to native inside the text, so only missionStatuses is a
     * variable, and it is a non-null list of non-null statuses.
     */
    val document: String
      get() = 
          "query MissionList(\$missionStatuses: [MissionStatus!]!) { missions(statuses: \$missionStatuses) { __typename id imageUrl status name subtitle totalCount progressCount recommendCode } mySoundSetting(platform: native) { activated } }"
  }

}
