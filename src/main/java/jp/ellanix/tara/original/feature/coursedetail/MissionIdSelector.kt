/*
 * Takes the mission id from a pair whose second element is the mission, ignoring the first
 * element.
 */
package jp.ellanix.tara.original.feature.coursedetail

import app.graphql.operations.CourseQuery

internal object MissionIdSelector : (Pair<Any, CourseQuery.Mission>) -> String {
        override fun invoke(mission: Pair<Any, CourseQuery.Mission>): String = mission.second.id
    }
