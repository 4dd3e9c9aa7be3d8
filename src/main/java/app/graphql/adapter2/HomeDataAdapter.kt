/*
 * Turns the query's response into AlnoVioCoursesQuery.Data and back. The top-level reader loops
 * over the response keys and sends each matched key to an adapter stack built around a per-item
 * adapter. The two private item adapters hand the whole item object to a fragment adapter and keep
 * only its result. Reading and writing build the same stack for each field, so a change on one
 * side must be mirrored on the other.
 */
package app.graphql.adapter2

import app.apollo.adapters.AlnoVioPreparationAdapter
import app.course.card.CourseNarrowCardFragmentAdapter
import app.graphql.operations.AlnoVioCoursesQuery

/**
 * Reads and writes the data of AlnoVioCoursesQuery: registeredSchoolbookSeries (a list of union
 * entries), myAlnoVioCourses and myUpcomingAlnoVio, each course and the upcoming exam holding only
 * their fragment. Written from the query's document; its other adapters stand in this package.
 */
object HomeDataAdapter : A4.a_2<AlnoVioCoursesQuery.Data> {
  /**
   * The position of each name selects a when branch in the reader, so the list order and the
   * branches must change together.
   */
  private val RESPONSE_NAMES = listOf("registeredSchoolbookSeries", "myAlnoVioCourses", "myUpcomingAlnoVio")

  override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): AlnoVioCoursesQuery.Data {
    var registeredSchoolbookSeries: List<AlnoVioCoursesQuery.RegisteredSchoolbookSeries?>? = null
    var myAlnoVioCourses: List<AlnoVioCoursesQuery.MyAlnoVioCourse?>? = null
    var myUpcomingAlnoVio: AlnoVioCoursesQuery.MyUpcomingAlnoVio? = null
    while (true) {
      when (reader.f1(RESPONSE_NAMES)) {
        0 -> registeredSchoolbookSeries = A4.b_2.a(A4.b_2.b(A4.b_2.c(SchoolbookSeriesUnionAdapter2, true))).a(reader, customScalarAdapters)
        1 -> myAlnoVioCourses = A4.b_2.a(A4.b_2.b(A4.b_2.c(MyAlnoVioCourseAdapter, true))).a(reader, customScalarAdapters)
        // Unlike the two list fields, this one is built with one wrapping layer fewer and gets no
        // fallback after the loop. An absent key therefore leaves it null in Data.
        2 -> myUpcomingAlnoVio = A4.b_2.b(A4.b_2.c(MyUpcomingAlnoVioAdapter, true)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each of the two lists is passed to A4.f_2.a with its name when it is still null after the
    // loop; an empty list is present and kept.
    return AlnoVioCoursesQuery.Data(
      registeredSchoolbookSeries = registeredSchoolbookSeries ?: A4.f_2.a(reader, "registeredSchoolbookSeries"),
      myAlnoVioCourses = myAlnoVioCourses ?: A4.f_2.a(reader, "myAlnoVioCourses"),
      myUpcomingAlnoVio = myUpcomingAlnoVio,
    )
  }

  override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: AlnoVioCoursesQuery.Data) {
    writer.n1("registeredSchoolbookSeries")
    A4.b_2.a(A4.b_2.b(A4.b_2.c(SchoolbookSeriesUnionAdapter2, true))).d(writer, customScalarAdapters, value.registeredSchoolbookSeries)
    writer.n1("myAlnoVioCourses")
    A4.b_2.a(A4.b_2.b(A4.b_2.c(MyAlnoVioCourseAdapter, true))).d(writer, customScalarAdapters, value.myAlnoVioCourses)
    writer.n1("myUpcomingAlnoVio")
    A4.b_2.b(A4.b_2.c(MyUpcomingAlnoVioAdapter, true)).b(writer, customScalarAdapters, value.myUpcomingAlnoVio)
  }

  private object MyAlnoVioCourseAdapter : A4.a_2<AlnoVioCoursesQuery.MyAlnoVioCourse> {
    /**
     * The course object is passed whole to CourseNarrowCardFragmentAdapter, and its result becomes
     * the item's only field. Writing sends that fragment back through the same adapter.
     */
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): AlnoVioCoursesQuery.MyAlnoVioCourse =
      AlnoVioCoursesQuery.MyAlnoVioCourse(CourseNarrowCardFragmentAdapter.a(reader, customScalarAdapters))

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: AlnoVioCoursesQuery.MyAlnoVioCourse) =
      CourseNarrowCardFragmentAdapter.b(writer, customScalarAdapters, value.courseNarrowCardFragment)
  }

  private object MyUpcomingAlnoVioAdapter : A4.a_2<AlnoVioCoursesQuery.MyUpcomingAlnoVio> {
    override fun a(reader: E4.f_2, customScalarAdapters: A4.q_2): AlnoVioCoursesQuery.MyUpcomingAlnoVio =
      AlnoVioCoursesQuery.MyUpcomingAlnoVio(AlnoVioPreparationAdapter.a(reader, customScalarAdapters))

    override fun b(writer: E4.g_2, customScalarAdapters: A4.q_2, value: AlnoVioCoursesQuery.MyUpcomingAlnoVio) =
      AlnoVioPreparationAdapter.b(writer, customScalarAdapters, value.alnoVioPreparationCardFragment)
  }
}
