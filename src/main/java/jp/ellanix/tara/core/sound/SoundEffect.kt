/*
 * Catalogs the app's sound effects. Each pairs a string key with a resource id from SoundRes, plus
 * loop and background flags that default to false. Most entries are one-shot sounds; the two
 * missions-confirm entries loop, and the two BGM entries both loop and play in the background.
 * Some entries share a resource id, so only the key is unique to each entry. The flags are also
 * readable through the isLoop and isBackground getters at the end.
 */
package jp.ellanix.tara.core.sound

import sound.SoundRes

/**
 * Optional arguments fill loop first, then background. So a single trailing true, as on
 * MISSIONS_CONFIRM_COMPLETED, sets only loop.
 */
enum class SoundEffect(val key: String, val resId: Int, val loop: Boolean = false, val background: Boolean = false) {

    KEY_TAP("key_tap", SoundRes.keyTap),
    KEY_DEL("key_del", SoundRes.keyDel),

    ANSWER_CORRECT("answer_correct", SoundRes.answerCorrect),
    ANSWER_WRONG("answer_wrong", SoundRes.answerWrong),

    LESSON_COMPLETED("lesson_completed", SoundRes.lessonCompleted),

    MISSION_IN_PROGRESS("mission_in_progress", SoundRes.missionInProgress),
    MISSION_COMPLETED("mission_completed", SoundRes.missionCompleted),
    MISSIONS_CONFIRM_COMPLETED("missions_confirm_completed", SoundRes.missionsConfirmCompleted, true),
    MISSIONS_CONFIRM_ALL_COMPLETED("missions_confirm_all_completed", SoundRes.missionsConfirmAllCompleted, true),
    MISSIONS_ALL_COMPLETED("missions_all_completed", SoundRes.missionsAllCompleted),

    /**
     * These two BGM entries are the only ones with background set to true.
     */
    ELEMENTARY_BGM("elementary_bgm", SoundRes.elementaryBgm, true, true),
    ELEMENTARY_BGM_CHRISTMAS("elementary_bgm_christmas", SoundRes.elementaryBgmChristmas, true, true),

    ELEMENTARY_STARTUP("elementary_startup", SoundRes.elementaryStartup),
    ELEMENTARY_NORMAL("elementary_normal", SoundRes.elementaryNormal),
    ELEMENTARY_ACTION("elementary_action", SoundRes.elementaryAction),

    ELEMENTARY_ONBOARDING_INTRODUCE("elementary_onboarding_introduce", SoundRes.elementaryOnboardingIntroduce),
    ELEMENTARY_ONBOARDING_START("elementary_onboarding_start", SoundRes.elementaryOnboardingStart),
    ELEMENTARY_ONBOARDING_RECOMMEND_LESSON("elementary_onboarding_recommend_lesson", SoundRes.elementaryOnboardingRecommendLesson),
    ELEMENTARY_ONBOARDING_LANDENIX("elementary_onboarding_landenix", SoundRes.elementaryOnboardingLandenix),
    ELEMENTARY_ONBOARDING_LESSONS("elementary_onboarding_lessons", SoundRes.elementaryOnboardingLessons),

    /**
     * This pair reuses the same correct and wrong resources as the OUTPUT pair below; only their
     * keys differ.
     */
    ELEMENTARY_INPUT_ANSWER_CORRECT("elementary_input_answer_correct", SoundRes.elementaryAnswerCorrect),
    ELEMENTARY_INPUT_ANSWER_WRONG("elementary_input_answer_wrong", SoundRes.elementaryAnswerWrong),

    ELEMENTARY_OUTPUT_ANSWER_CORRECT("elementary_output_answer_correct", SoundRes.elementaryAnswerCorrect),
    ELEMENTARY_OUTPUT_ANSWER_WRONG("elementary_output_answer_wrong", SoundRes.elementaryAnswerWrong),

    ELEMENTARY_MISSION_COMPLETED("elementary_mission_completed", SoundRes.elementaryMissionCompleted),
    ELEMENTARY_MISSION_ALL_COMPLETED("elementary_mission_all_completed", SoundRes.elementaryMissionAllCompleted),

    ELEMENTARY_OUTPUT_ANSWER_WRONG_OSHII("elementary_output_answer_wrong_oshii", SoundRes.elementaryOutputAnswerWrongOshii),

    /**
     * The semicolon ends the entry list, which Kotlin requires before the members that follow.
     */
    ELEMENTARY_ACHIEVEMENT_BADGE_EARNED("elementary_achievement_badge_earned", SoundRes.elementaryAchievementBadgeEarned);

    // The names SoundPlayer reads the flags under.
    val isBackground get() = background
    val isLoop get() = loop
}
