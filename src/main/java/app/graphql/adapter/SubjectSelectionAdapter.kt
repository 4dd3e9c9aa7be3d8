/*
 * Converts one entry of the profile query's learningSubjectSelectedState list: a subject object
 * paired with a selected flag. MembershipStateAdapter applies it to each array element through
 * obj().list(). The subject goes through SchoolFragmentAdapter in buffered obj(true) form, and
 * both fields are required.
 */
package app.graphql.adapter

import app.graphql.elementary.MyPageProfileQuery.LearningSubjectSelectedState
import app.graphql.elementary.MyPageProfileQuery.Subject2 as SelectedSubject
import app.context.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object SubjectSelectionAdapter : Adapter<LearningSubjectSelectedState> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            LearningSubjectSelectedState {
          var subject: SelectedSubject? = null
          var selected: Boolean? = null
          while(true) {
            when (reader.selectName(FIELD_NAMES)) {
              // obj(true) reads the whole subject object into a buffer before
              // SchoolFragmentAdapter parses it, so rewinding inside that object is possible.
              0 -> subject = SchoolFragmentAdapter.obj(true).fromJson(reader,
                  customScalarAdapters)
              1 -> selected = BooleanAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // subject is checked before selected, so an element lacking both reports subject.
          if (subject == null) {
            missingField(reader, "subject")
          }
          if (selected == null) {
            missingField(reader, "selected")
          }
          return LearningSubjectSelectedState(
            subject = subject,
            selected = selected
          )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LearningSubjectSelectedState
        ) {
          writer.name("subject")
          SchoolFragmentAdapter.obj(true).toJson(writer, customScalarAdapters, value.subject)
          // selected is written after subject, following the FIELD_NAMES order.
          writer.name("selected")
          BooleanAdapter.toJson(writer, customScalarAdapters, value.selected)
        }

        private val FIELD_NAMES = listOf("subject", "selected")
      }
