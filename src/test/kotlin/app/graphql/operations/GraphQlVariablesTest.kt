/*
 * Serializes the variables of generated operations into a JSON string and compares it with the
 * expected text. An Optional.Absent variable writes no key at all, while a present one is written
 * as its enum's raw value after the required variables. An input object is written field by field
 * with its nested lists, and fields left unset write nothing.
 */
package app.graphql.operations

import app.input.SubjectPageRangesInput
import app.input.UpsertAlnoVioPageRangeWithValidationInput
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.buildJsonString
import input.PageRangeValue
import jp.ellanix.tara.core.apolloSchema.type.CourseMissionInfoMissionOrderBy
import jp.ellanix.tara.core.apolloSchema.type.MissionStatus
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import org.junit.Assert.assertEquals
import org.junit.Test

class GraphQlVariablesTest {
  /**
   * serializeVariables writes only name and value pairs into the writer's current object, so the
   * helper opens and closes that object around it. Passing false leaves out the schema's default
   * values.
   */
  private fun variablesOf(operation: Operation<*>): String = buildJsonString {
    beginObject()
    // No custom scalars appear in these variables, so the empty adapter set is enough.
    operation.serializeVariables(this, CustomScalarAdapters.Empty, false)
    endObject()
  }

  @Test
  fun optionalVariableIsSentOnlyWhenPresent() {
    val statuses = listOf(MissionStatus.`open`, MissionStatus.locked)

    assertEquals(
        """{"courseCode":"c1","missionStatuses":["open","locked"]}""",
        variablesOf(CourseQuery("c1", statuses, Optional.Absent)),
    )
    assertEquals(
        """{"courseCode":"c1","missionStatuses":["open","locked"],"courseMissionInfoMissionOrderBy":"mission_type"}""",
        variablesOf(CourseQuery("c1", statuses, Optional.present(CourseMissionInfoMissionOrderBy.mission_type))),
    )
  }

  @Test
  fun inputObjectIsWrittenWithItsNestedListsAndWithoutAnAbsentOptional() {
    val input = UpsertAlnoVioPageRangeWithValidationInput(
        alnoVioId = "exam-1",
        subjectPageRanges = listOf(SubjectPageRangesInput(listOf(PageRangeValue(3, 12)), SubjectCode.ENGLISH)),
    )

    // PageRangeValue(3, 12) becomes startPage 3 and endPage 12, inside the pageRanges list of the
    // single subject entry.
    assertEquals(
        """{"input":{"alnoVioId":"exam-1","subjectPageRanges":[{"pageRanges":[{"startPage":3,"endPage":12}],"subjectCode":"ENGLISH"}]}}""",
        variablesOf(RegisterAlnoVioGalsaFenMutation(input)),
    )
  }
}
