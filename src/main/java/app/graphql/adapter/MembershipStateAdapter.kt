/*
 * Converts the top-level data of the my-page profile query between JSON and Data, handing each
 * nested field to its own adapter. fromJson collects the seven fields into nullable locals in
 * whatever order the keys arrive, then rejects the result if any required field is absent. toJson
 * writes them back in FIELD_NAMES order. Only mySchool may be null or absent. Both the when
 * branches and the writes depend on the index order of FIELD_NAMES.
 */
package app.graphql.adapter

import app.graphql.elementary.MyPageProfileQuery.Data
import app.graphql.elementary.MyPageProfileQuery.LearningSubjectSelectedState
import app.graphql.elementary.MyPageProfileQuery.MembershipKind
import app.graphql.elementary.MyPageProfileQuery.MyGrade
import app.graphql.elementary.MyPageProfileQuery.MySchool
import app.graphql.elementary.MyPageProfileQuery.RegisteredSchoolbookSeries
import app.graphql.elementary.MyPageProfileQuery.ShowEndOfFyGradeLabel
import apollo.adapter.ScreenKindEnumAdapter
import app.context.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object MembershipStateAdapter : Adapter<Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
          // Each local stays null until its key is read; a repeated key overwrites the earlier
          // value.
          var membershipKind: MembershipKind? = null
          var myGrade: MyGrade? = null
          var screenKind: jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum? = null
          var mySchool: MySchool? = null
          var registeredSchoolbookSeries: List<RegisteredSchoolbookSeries>? = null
          var showEndOfFyGradeLabel: ShowEndOfFyGradeLabel? = null
          var learningSubjectSelectedState: List<LearningSubjectSelectedState>? = null
          while (true) {
            // selectName returns the key's position in FIELD_NAMES, for example 3 for mySchool. It
            // skips keys not in that list and returns -1 at the end of the object, which reaches
            // else and stops reading.
            when (reader.selectName(FIELD_NAMES)) {
              0 -> membershipKind = MembershipKindAdapter.obj().fromJson(reader,
                  customScalarAdapters)
              1 -> myGrade = LabelsAdapter.obj().fromJson(reader, customScalarAdapters)
              // screenKind is an enum value rather than an object, so its adapter is used without
              // an obj() wrapper.
              2 -> screenKind = ScreenKindEnumAdapter.fromJson(reader, customScalarAdapters)
              // nullable() turns a JSON null into a Kotlin null. obj(true) buffers the whole
              // nested object before SchoolSubjectAdapter reads it, which allows a rewind inside
              // it.
              3 -> mySchool = SchoolSubjectAdapter.obj(true).nullable().fromJson(reader,
                  customScalarAdapters)
              // Each element of the array goes through SeriesUnionAdapter.
              4 -> registeredSchoolbookSeries = SeriesUnionAdapter.obj(true).list().fromJson(reader,
                  customScalarAdapters)
              5 -> showEndOfFyGradeLabel = EnabledAdapter.obj().fromJson(reader,
                  customScalarAdapters)
              // The list itself is required.
              6 -> learningSubjectSelectedState =
                  SubjectSelectionAdapter.obj().list().fromJson(reader,
                  customScalarAdapters)
              else -> break
            }
          }
          // missingField throws, so these checks stop at the first absent field in this order.
          // With both myGrade and screenKind missing, the error names myGrade. mySchool has no
          // check because a null school is allowed.
          if (membershipKind == null) {
            missingField(reader, "membershipKind")
          }
          if (myGrade == null) {
            missingField(reader, "myGrade")
          }
          if (screenKind == null) {
            missingField(reader, "screenKind")
          }
          if (registeredSchoolbookSeries == null) {
            missingField(reader, "registeredSchoolbookSeries")
          }
          if (showEndOfFyGradeLabel == null) {
            missingField(reader, "showEndOfFyGradeLabel")
          }
          if (learningSubjectSelectedState == null) {
            missingField(reader, "learningSubjectSelectedState")
          }
          return Data(
            membershipKind = membershipKind,
            myGrade = myGrade,
            screenKind = screenKind,
            mySchool = mySchool,
            registeredSchoolbookSeries = registeredSchoolbookSeries,
            showEndOfFyGradeLabel = showEndOfFyGradeLabel,
            learningSubjectSelectedState = learningSubjectSelectedState
          )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: Data
        ) {
          writer.name("membershipKind")
          MembershipKindAdapter.obj().toJson(writer, customScalarAdapters,
              value.membershipKind)
          writer.name("myGrade")
          LabelsAdapter.obj().toJson(writer, customScalarAdapters, value.myGrade)
          writer.name("screenKind")
          ScreenKindEnumAdapter.toJson(writer, customScalarAdapters, value.screenKind)
          // mySchool is written even when it is null, through the nullable wrapper, so the key
          // always appears in the output.
          writer.name("mySchool")
          SchoolSubjectAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
              value.mySchool)
          writer.name("registeredSchoolbookSeries")
          SeriesUnionAdapter.obj(true).list().toJson(writer, customScalarAdapters,
              value.registeredSchoolbookSeries)
          writer.name("showEndOfFyGradeLabel")
          EnabledAdapter.obj().toJson(writer, customScalarAdapters,
              value.showEndOfFyGradeLabel)
          writer.name("learningSubjectSelectedState")
          SubjectSelectionAdapter.obj().list().toJson(writer, customScalarAdapters,
              value.learningSubjectSelectedState)
        }

        private val FIELD_NAMES =
            listOf("membershipKind", "myGrade", "screenKind", "mySchool",
            "registeredSchoolbookSeries", "showEndOfFyGradeLabel", "learningSubjectSelectedState")
      }
