/*
 * Carries a lesson's code, name, label strings and its play-time label fragment.
 */
package app.apollo.adapters

import app.playtime.label.PlayTimeLabelFragment

data class MissionDetailNewestLesson(
  val code: String,
  val name: String,
  val labels: List<String>,
  val playTimeLabelFragment: PlayTimeLabelFragment
) : A4.w_2.a_2
