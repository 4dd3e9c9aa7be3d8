package app.home

/**
 * Written from its caller (HomeRepository.fetchHomeData): the Mission mutation answered without a
 * recommended-lessons state, so home has no missions to show.
 */
class RecommendedLessonsStateNotFoundException : Exception()
