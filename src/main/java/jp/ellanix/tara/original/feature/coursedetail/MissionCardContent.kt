/*
 * Renders one mission as a MissionCarouselCard, copying the mission's fields and wrapping the two
 * click callbacks.
 */
package jp.ellanix.tara.original.feature.coursedetail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.graphql.operations.CourseQuery
import jp.ellanix.tara.core.apolloSchema.type.MissionStatus
import jp.ellanix.tara.original.common.ui.design_component.component.card.MissionCarouselCard

/**
 * Draws one mission card inside an animated visibility scope; the pair's second element (the
 * visibility flag) is not read here.
 */
internal class MissionCardContent(
        private val missionWithKey: Pair<CourseQuery.Mission, Any>,
        private val onCardClick: () -> Unit,
        private val onMissionIdSelected: (String) -> Unit,
    ) {
        /**
         * Must be called inside an AnimatedVisibilityScope, e.g. within AnimatedVisibility
         * content; the body requires that scope but does not use it.
         */
        @Composable
        operator fun AnimatedVisibilityScope.invoke() {
            val mission = missionWithKey.first
            // Progress animates for every status except completed_confirmed. The animation-start
            // hook does nothing and the animation-end hook calls onCardClick. Keying remember on
            // each callback keeps the wrapper objects stable until the caller passes a different
            // callback instance.
            MissionCarouselCard(
                missionId = mission.id,
                missionTypeName = mission.__typename,
                missionName = mission.name,
                subtitle = null,
                completedLessons = mission.progressCount,
                totalLessons = mission.totalCount,
                imageUrl = mission.imageUrl,
                missionStatus = mission.status,
                animateProgress = mission.status != MissionStatus.completed_confirmed,
                onNotConfirmMissionItemAnimationStarted = EmptyAction,
                onNotConfirmedMissionItemAnimationEnded = remember(onCardClick) { InvokeAction(onCardClick) },
                onOpenMissionClicked = remember(onMissionIdSelected) { StringCallbackAdapter(onMissionIdSelected) },
            )
        }
    }
