package subjectselect

/**
 * Written from their one caller (TopicRepository.fetchSubjects): the subject list, or the grade
 * list, came back empty, so the topic list has nothing to select.
 */
class EmptySubjectsException : IllegalStateException("elementaryAllSubjects is empty")

/**
 * Thrown for an empty grade list; its message names lowerElementaryGrades.
 */
class EmptyGradesException : IllegalStateException("lowerElementaryGrades is empty")
