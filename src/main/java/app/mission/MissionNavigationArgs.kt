package app.mission

/**
 * Written from its callers (homeGraph, HomeScreen): opens the lesson of a mission from topic code,
 * lesson code, recommended lesson id and whether it is a restudy.
 */
typealias MissionNavigationArgs = (topicCode: String, lessonCode: String, lessonId: String, isRestudy: Boolean) -> Unit
