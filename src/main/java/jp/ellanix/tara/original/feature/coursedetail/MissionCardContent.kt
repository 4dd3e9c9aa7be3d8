package jp.ellanix.tara.original.feature.coursedetail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.graphql.operations.CourseQuery
import jp.ellanix.tara.core.apolloSchema.type.MissionStatus
import jp.ellanix.tara.original.common.ui.design_component.component.card.MissionCarouselCard

/**
 * Draws one mission card inside an animated visibility scope; the pair's first element is not read
 * here.
 */
internal class MissionCardContent(
        private val missionWithKey: Pair<Any, CourseQuery.Mission>,
        private val onCardClick: () -> Unit,
        private val onMissionIdSelected: (String) -> Unit,
    ) {
        @Composable
        operator fun AnimatedVisibilityScope.invoke() {
            val mission = missionWithKey.second
            MissionCarouselCard(
                entityId = mission.id,
                lessonTypeTypeName = mission.typename,
                title = mission.name,
                label = null,
                numerator = mission.progressCount,
                denominator = mission.totalCount,
                thumbnail = mission.imageUrl,
                status = mission.status,
                enableToggle = mission.status != MissionStatus.completed_confirmed,
                onToggle = EmptyAction,
                onClick = remember(onCardClick) { InvokeAction(onCardClick) },
                onSelected = remember(onMissionIdSelected) { StringCallbackAdapter(onMissionIdSelected) },
            )
        }
    }
