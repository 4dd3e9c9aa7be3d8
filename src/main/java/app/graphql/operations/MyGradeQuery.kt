/*
 * Defines a GraphQL query without variables that fetches myGrade through
 * GradeListModalItemFragment, which selects the grade's code and label; a() builds the result
 * handler from MyGradeAdapter.
 */
package app.graphql.operations

import app.graphql.adapter2.MyGradeAdapter
import feature.learning.subject.GradeListModalItemFragment

class MyGradeQuery: A4.L_2<MyGradeQuery.Data> {
  override fun e(): String = "MyGrade"

  override fun c(): String = document

  override fun b(): String = "82c0443cc91333b89f4a76f64fa77fc84b0709fdde303171312bee96d502a6df"

  // This query has no variables, so nothing is written.
  override fun d(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    withDefaultValues: Boolean,
  ) {
  }

  override
      fun a(): A4.a_2<Data> =
      A4.c(MyGradeAdapter)

  data class Data(
    val myGrade: MyGrade,
  ): A4.G_2.a_2

  data class MyGrade(
    val gradeListModalItemFragment: GradeListModalItemFragment,
  )

  /**
   * With no properties, instances differ in nothing, so equality is by exact class and every
   * instance shares the class's hash code.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = MyGradeQuery::class.hashCode()

  companion object {
    val document: String
      get() = 
          "query MyGrade { myGrade { ...GradeListModalItemFragment } }  fragment GradeListModalItemFragment on Grade { code label }"
  }

}
