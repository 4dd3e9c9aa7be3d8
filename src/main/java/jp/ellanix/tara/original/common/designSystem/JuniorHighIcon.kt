/*
 * Lists the design system's drawable icons as enum constants, each carrying the Int resource id
 * taken from the matching Drawables member. Callers pick a constant by name and read its id
 * through resourceId or one of its two aliases. Illustration.Subject, for one, chooses among the
 * subject_ constants from a SubjectCode and hands the chosen constant to painterResource.
 */
package jp.ellanix.tara.original.common.designSystem

import res.Drawables

/**
 * Each constant's name matches the Drawables member it wraps, so a new icon is one entry of the
 * form name(Drawables.name). Declaration order sets each constant's ordinal and the order of
 * entries.
 */
enum class JuniorHighIcon(val resourceId: Int) {
    account_outlined(Drawables.account_outlined),
    add(Drawables.add),
    back(Drawables.back),
    back_arrow(Drawables.back_arrow),
    calendar(Drawables.calendar),
    circle_check(Drawables.circle_check),
    circle_cross(Drawables.circle_cross),
    clock(Drawables.clock),
    close(Drawables.close),
    close_modal_screen(Drawables.close_modal_screen),
    coin(Drawables.coin),
    cross(Drawables.cross),
    curriculum(Drawables.curriculum),
    down(Drawables.down),
    drawing_trash(Drawables.drawing_trash),
    drawing_undo(Drawables.drawing_undo),
    dropdown(Drawables.dropdown),
    edit_outlined(Drawables.edit_outlined),
    flame(Drawables.flame),
    flame_gray_out(Drawables.flame_gray_out),
    forward(Drawables.forward),
    home_entrance_exam(Drawables.home_entrance_exam),
    home_external_website(Drawables.home_external_website),
    home_guide(Drawables.home_guide),
    home_line(Drawables.home_line),
    info(Drawables.info),
    info_filled(Drawables.info_filled),
    invisible(Drawables.invisible),
    launcher_foreground(Drawables.launcher_foreground),
    lesson_filled(Drawables.lesson_filled),
    lesson_outlined(Drawables.lesson_outlined),
    line(Drawables.line),
    maintenance(Drawables.maintenance),
    mission_all_completed(Drawables.mission_all_completed),
    mission_description_complete(Drawables.mission_description_complete),
    mission_description_subjects(Drawables.mission_description_subjects),
    mission_subtitle_divider(Drawables.mission_subtitle_divider),
    news(Drawables.news),
    onboarding_mission_header(Drawables.onboarding_mission_header),
    parents(Drawables.parents),
    play(Drawables.play),
    play_filled(Drawables.play_filled),
    question_correct(Drawables.question_correct),
    question_incorrect(Drawables.question_incorrect),
    regular_exam(Drawables.regular_exam),
    retry(Drawables.retry),
    landenix_coin(Drawables.landenix_coin),
    search(Drawables.search),
    scroll_to_above(Drawables.scroll_to_above),
    scroll_to_below(Drawables.scroll_to_below),
    statistics(Drawables.statistics),
    /**
     * The status_ icons cover lessons, missions and topics. Lessons and topics have completed,
     * locked, mastered and not-started forms, while missions have only completed and locked.
     */
    status_lesson_completed(Drawables.status_lesson_completed),
    status_lesson_locked(Drawables.status_lesson_locked),
    status_lesson_mastered(Drawables.status_lesson_mastered),
    status_lesson_not_started(Drawables.status_lesson_not_started),
    status_mission_completed(Drawables.status_mission_completed),
    status_mission_locked(Drawables.status_mission_locked),
    status_topic_completed(Drawables.status_topic_completed),
    status_topic_locked(Drawables.status_topic_locked),
    status_topic_mastered(Drawables.status_topic_mastered),
    status_topic_not_started(Drawables.status_topic_not_started),
    stepper_check(Drawables.stepper_check),
    students(Drawables.students),
    /**
     * Illustration.Subject maps SubjectCode values onto the subject_ constants: SCIENCE uses
     * subject_chemistry and UNKNOWN__ uses subject_error. The two subject_gallery_ constants are
     * not reached from that mapping.
     */
    subject_art(Drawables.subject_art),
    subject_chemistry(Drawables.subject_chemistry),
    subject_civics(Drawables.subject_civics),
    subject_english(Drawables.subject_english),
    subject_error(Drawables.subject_error),
    subject_gallery_filled(Drawables.subject_gallery_filled),
    subject_gallery_outlined(Drawables.subject_gallery_outlined),
    subject_geography(Drawables.subject_geography),
    subject_health_physical(Drawables.subject_health_physical),
    subject_history(Drawables.subject_history),
    subject_home_economics(Drawables.subject_home_economics),
    subject_japanese(Drawables.subject_japanese),
    subject_mathematics(Drawables.subject_mathematics),
    subject_music(Drawables.subject_music),
    subject_social_studies(Drawables.subject_social_studies),
    subject_technology(Drawables.subject_technology),
    /**
     * The tab_ icons come in filled and outlined pairs for the home, entrance exam and regular
     * exam tabs.
     */
    tab_entrance_exam_filled(Drawables.tab_entrance_exam_filled),
    tab_entrance_exam_outlined(Drawables.tab_entrance_exam_outlined),
    tab_home_filled(Drawables.tab_home_filled),
    tab_home_outlined(Drawables.tab_home_outlined),
    tab_regular_exam_filled(Drawables.tab_regular_exam_filled),
    tab_regular_exam_outlined(Drawables.tab_regular_exam_outlined),
    tara_elementary_juniorhigh_app(Drawables.tara_elementary_juniorhigh_app),
    temp_error_placeholder(Drawables.temp_error_placeholder),
    tick(Drawables.tick),
    topic_inprogress(Drawables.topic_inprogress),
    topic_item_arrow(Drawables.topic_item_arrow),
    trash(Drawables.trash),
    tuning_lesson_mission_guide(Drawables.tuning_lesson_mission_guide),
    video_filled(Drawables.video_filled),
    visible(Drawables.visible),
    warning(Drawables.warning),
    /**
     * The semicolon closes the constant list and is required because the enum declares properties
     * after it.
     */
    ;

    /**
     * A computed getter with no backing field, so it returns whatever resourceId the constant was
     * built with.
     */
    val resourceIdAlias get() = resourceId

    /**
     * A second alias: all three names give the same Int, e.g. add.resId equals add.resourceId
     * equals Drawables.add.
     */
    val resId get() = resourceId
}
