package app.dratavia.compose

import app.elementary.report.MissionProgress

// The week's figures as the weekly stats cards read them (written from their callers): each card
// shows a rate (%) and a count: missions, review missions (SolmeRa), and the completed lessons.
fun MissionProgress.completed() = completedMissionPercentage

/**
 * Each pair reads a percentage and its count from the same figure: missions here, review SolmeRa
 * below.
 */
fun MissionProgress.total() = completedMissionCount

fun MissionProgress.lessonCompleted() = completedReviewSolmeRaPercentage

fun MissionProgress.lessonTotal() = completedReviewSolmeRaCount

fun MissionProgress.count() = completedLessonCount
