/*
 * Builds a CourseQuery.Course from nine named fields plus a course-introductions fragment taken
 * from the same object, and writes it back the same way. Reading makes two passes: the loop fills
 * the named fields, then after reader.n() CourseIntroductionsAdapter reads its own fields from
 * that object. Writing emits the nine named fields and then lets CourseIntroductionsAdapter add
 * its fields, with no field name of its own.
 */
package app.graphql.adapter2

import app.norviVik.CourseIntroductionsAdapter
import app.graphql.operations.CourseQuery

object CourseInfoAdapter : A4.a_2<CourseQuery.Course> {
  private val RESPONSE_NAMES = listOf("code", "name", "subtitle", "credit", "pdfs", "schoolbookSeries", "bundles", "courseMissionInfo", "relatedInfo")

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): CourseQuery.Course {
    var code: String? = null
    var name: String? = null
    var subtitle: String? = null
    var credit: String? = null
    var pdfs: List<CourseQuery.Pdf>? = null
    var schoolbookSeries: CourseQuery.SchoolbookSeries? = null
    var bundles: List<CourseQuery.Bundle>? = null
    var courseMissionInfo: CourseQuery.CourseMissionInfo? = null
    var relatedInfo: CourseQuery.RelatedInfo? = null
    while(true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> code = A4.b_2.a.a(reader, customScalarAdapters)
        1 -> name = A4.b_2.a.a(reader, customScalarAdapters)
        // subtitle and credit use A4.b_2.i instead of A4.b_2.a and are not checked below, so
        // either one can stay null.
        2 -> subtitle = A4.b_2.i.a(reader, customScalarAdapters)
        3 -> credit = A4.b_2.i.a(reader, customScalarAdapters)
        4 -> pdfs = A4.b_2.a(A4.b_2.c(PdfAdapter, false)).a(reader, customScalarAdapters)
        5 -> schoolbookSeries = A4.b_2.b(A4.b_2.c(CodeNameDataAdapter, false)).a(reader, customScalarAdapters)
        6 -> bundles = A4.b_2.a(A4.b_2.c(DataWrapperAdapter2, true)).a(reader, customScalarAdapters)
        7 -> courseMissionInfo = A4.b_2.b(A4.b_2.c(MissionProgressAdapter, false)).a(reader, customScalarAdapters)
        8 -> relatedInfo = A4.b_2.b(A4.b_2.c(CourseMissionInfoDataAdapter, true)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment reads its fields from the same object
    reader.n()
    // This runs before the required-field checks, so a failure inside the fragment is reported
    // ahead of a missing code or name.
    val courseIntroductionsFragment = CourseIntroductionsAdapter.a(reader, customScalarAdapters)
    // Only code, name, pdfs and bundles are required; schoolbookSeries, courseMissionInfo and
    // relatedInfo can come back null, and an empty pdfs list still passes.
    if (code == null) throw A4.f_2.a(reader, "code")
    if (name == null) throw A4.f_2.a(reader, "name")
    if (pdfs == null) throw A4.f_2.a(reader, "pdfs")
    if (bundles == null) throw A4.f_2.a(reader, "bundles")
    return CourseQuery.Course(
      code = code,
      name = name,
      subtitle = subtitle,
      credit = credit,
      pdfs = pdfs,
      schoolbookSeries = schoolbookSeries,
      bundles = bundles,
      courseMissionInfo = courseMissionInfo,
      relatedInfo = relatedInfo,
      courseIntroductionsFragment = courseIntroductionsFragment
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: CourseQuery.Course) {
    writer.n1("code")
    A4.b_2.a.b(writer, customScalarAdapters, value.code)
    writer.n1("name")
    A4.b_2.a.b(writer, customScalarAdapters, value.name)
    writer.n1("subtitle")
    A4.b_2.i.b(writer, customScalarAdapters, value.subtitle)
    writer.n1("credit")
    A4.b_2.i.b(writer, customScalarAdapters, value.credit)
    writer.n1("pdfs")
    A4.b_2.a(A4.b_2.c(PdfAdapter, false)).d(writer, customScalarAdapters, value.pdfs)
    writer.n1("schoolbookSeries")
    A4.b_2.b(A4.b_2.c(CodeNameDataAdapter, false)).b(writer, customScalarAdapters, value.schoolbookSeries)
    writer.n1("bundles")
    A4.b_2.a(A4.b_2.c(DataWrapperAdapter2, true)).d(writer, customScalarAdapters, value.bundles)
    writer.n1("courseMissionInfo")
    A4.b_2.b(A4.b_2.c(MissionProgressAdapter, false)).b(writer, customScalarAdapters, value.courseMissionInfo)
    writer.n1("relatedInfo")
    A4.b_2.b(A4.b_2.c(CourseMissionInfoDataAdapter, true)).b(writer, customScalarAdapters, value.relatedInfo)
    // It is written after relatedInfo with no field name in front, so the fragment's fields land
    // in the Course object next to the nine above.
    CourseIntroductionsAdapter.b(writer, customScalarAdapters, value.courseIntroductionsFragment)
  }
}
