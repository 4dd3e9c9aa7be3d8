package app.search

/** Codes the search screen passes to its callbacks (written from TaraSearchScreen's parameter types). */
typealias TopicCode = String

/**
 * These are aliases, not new types: any String fits either one, so the compiler cannot tell a
 * topic code from a lesson code.
 */
typealias LessonCode = String
