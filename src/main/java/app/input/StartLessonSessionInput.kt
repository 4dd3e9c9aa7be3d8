/*
 * Only lessonCode and topicCode are required; the four Optional fields stay Absent, and so are not
 * sent, unless set.
 */
package app.input

import com.apollographql.apollo.api.Optional

data class StartLessonSessionInput(
  val clientMutationId: Optional<String?> = Optional.Absent,
  val isRestudy: Optional<Boolean?> = Optional.Absent,
  val lessonCode: String,
  val missionId: Optional<String?> = Optional.Absent,
  val tarasearchRefValue: Optional<String?> = Optional.Absent,
  val topicCode: String,
)
