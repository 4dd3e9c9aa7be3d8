package jp.ellanix.tara.original.feature.missionDetail

import com.airbnb.epoxy.ModelCollector

// The rows' model-building functions the controllers call (what epoxy-processor generates as
// Kotlin extensions for its models; it does not run here): each adds one model set up by the block.

fun ModelCollector.missionDetailCover(init: MissionDetailCoverModel.() -> Unit) = add(MissionDetailCoverModel().apply(init))

/**
 * init runs inside apply before add, so every setter runs while the model is still mutable.
 */
fun ModelCollector.courseRelatedInfo(init: CourseIntroductionsModel.() -> Unit) = add(CourseIntroductionsModel().apply(init))

/**
 * The header, topic card, topic details and lesson card functions all make AlnoVio models.
 */
fun ModelCollector.missionDetailHeader(init: MissionDetailAlnoVioHeaderModel.() -> Unit) = add(MissionDetailAlnoVioHeaderModel().apply(init))

fun ModelCollector.topicCard(init: MissionDetailAlnoVioBundleModel.() -> Unit) = add(MissionDetailAlnoVioBundleModel().apply(init))

fun ModelCollector.topicDetails(init: MissionDetailAlnoVioTopicBindingModel.() -> Unit) = add(MissionDetailAlnoVioTopicBindingModel().apply(init))

fun ModelCollector.lessonCard(init: MissionDetailAlnoVioLessonModel.() -> Unit) = add(MissionDetailAlnoVioLessonModel().apply(init))

/**
 * The last three functions make the tuning models. codedLabel is the tuning topic row.
 */
fun ModelCollector.tuningMissionDetailHeader(init: MissionDetailTuningHeaderBindingModel.() -> Unit) = add(MissionDetailTuningHeaderBindingModel().apply(init))

fun ModelCollector.missionDetailBundle(init: MissionDetailTuningBundleBindingModel.() -> Unit) = add(MissionDetailTuningBundleBindingModel().apply(init))

fun ModelCollector.codedLabel(init: MissionDetailTuningTopicBindingModel.() -> Unit) = add(MissionDetailTuningTopicBindingModel().apply(init))
