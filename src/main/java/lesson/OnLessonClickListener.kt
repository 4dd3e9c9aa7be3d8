package lesson

/** A lesson row's tap (written from its caller, the review mission's rows): the lesson, its topic and mission. */
fun interface OnLessonClickListener {
    /**
     * All three codes are Strings in the order lesson, topic, mission, so swapping them still
     * compiles.
     */
    fun onLessonClick(lessonCode: String, topicCode: String, missionCode: String)
}
