/*
 * Defines a GraphQL query with no variables that fetches the school, two registration flags, the
 * grade code and the membership kind in one request. MySchoolDataAdapter parses the reply into
 * Data.
 */
package app.graphql.operations

import app.graphql.adapter2.MySchoolDataAdapter
import jp.ellanix.tara.core.apolloSchema.type.MembershipKindCodeEnum

class RouterInfoQuery : A4.L_2<RouterInfoQuery.Data> {
  override fun a(): A4.a_2<Data> = A4.b_2.d(MySchoolDataAdapter)

  override fun b(): String = "28c29d4e0099401f0f37f60f56ce2d26242e03d45ba15dbe2eb265a12c717112"

  override fun c(): String = Document.document

  override fun d(
    writer: E4.g_2,
    customScalarAdapters: A4.q_2,
    withDefaultValues: Boolean
  ) {
    // This query has no variables to write.
  }

  override fun e(): String = "RouterInfoQuery"

  /**
   * With no properties to compare, every RouterInfoQuery instance equals every other one. hashCode
   * uses the class alone to stay consistent with that.
   */
  override fun equals(other: Any?): Boolean = other != null &&
      other::class.java == this::class.java

  override fun hashCode(): Int = this::class.hashCode()

  data class Data(
    val mySchool: MySchool?,
    val isSchoolbookSeriesRegistered: Boolean,
    val isLearningSubjectsSelected: Boolean,
    val myGrade: MyGrade,
    val membershipKind: MembershipKind
  ) : A4.G_2.a_2

  /**
   * Only __typename is selected here, so nothing about the school comes back except whether the
   * nullable mySchool field in Data is present.
   */
  data class MySchool(
    val __typename: String
  )

  data class MyGrade(
    val code: String
  )

  data class MembershipKind(
    val code: MembershipKindCodeEnum
  )

  companion object Document {
    val document: String =
        """query RouterInfoQuery { mySchool { __typename } isSchoolbookSeriesRegistered isLearningSubjectsSelected myGrade { code } membershipKind { code } }"""
  }
}
