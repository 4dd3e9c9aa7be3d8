/*
 * Converts HomeQuery.Subject, which joins a SubjectType with a subject card fragment. a(...) reads
 * "type" through SubjectTypeAdapter, then calls reader.n() and lets SubjectCardFragmentAdapter
 * read its part of the same object. b(...) writes "type" and then the fragment, with no key for
 * the fragment.
 */
package app.graphql.adapter2

import app.fragment.SubjectCardFragmentAdapter
import jp.ellanix.tara.core.apolloSchema.type.SubjectType
import app.graphql.operations.HomeQuery
import apollo.adapter.SubjectTypeAdapter

internal object SubjectTypeAdapter2 : A4.a_2<HomeQuery.Subject> {
      override fun a(
        reader: E4.f_2,
        customScalarAdapters: A4.q_2,
      ): HomeQuery.Subject {
        var _type: SubjectType? = null
        while (true) {
          when (reader.f1(RESPONSE_NAMES)) {
            0 -> _type = SubjectTypeAdapter.a(reader, customScalarAdapters)
            else -> break
          }
        }
        val type = _type
        // The fragment is read before type is checked, so the null check on type happens only
        // after SubjectCardFragmentAdapter.a has run.
        reader.n()
        val subjectCardFragment = SubjectCardFragmentAdapter.a(reader, customScalarAdapters)
        if (type == null) {
          A4.f_2.a(reader, "type")
        }
        return HomeQuery.Subject(
          type = type,
          subjectCardFragment = subjectCardFragment
        )
      }

      override fun b(
        writer: E4.g_2,
        customScalarAdapters: A4.q_2,
        value: HomeQuery.Subject,
      ) {
        writer.n1("type")
        SubjectTypeAdapter.b(writer, customScalarAdapters, value.type)
        SubjectCardFragmentAdapter.b(writer, customScalarAdapters, value.subjectCardFragment)
    }

    private val RESPONSE_NAMES = listOf(
        "type",
    )
}
