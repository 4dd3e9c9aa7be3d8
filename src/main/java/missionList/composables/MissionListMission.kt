/*
 * Builds a lazily scrolled mission list: a header showing the count of unfinished missions, a
 * spacer, then mission cards grouped by status. The groups come in a fixed order:
 * completed-not-confirmed and open together, then locked, then confirmed under a titled divider.
 * The top-level helpers below split the query's missions by status, so each mission lands in at
 * most one group and a mission with any other status is not shown. Card callbacks pass mission ids
 * back to the caller, and only open missions react to taps.
 */
package missionList.composables

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.graphql.operations.MissionListQuery
import jp.ellanix.tara.core.apolloSchema.type.MissionStatus
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.ui.design_component.component.card.MissionListCard
import java.util.Calendar
import java.util.TimeZone

/**
 * The opt-in is needed for animateItemPlacement on the cards; the default calendar uses the device
 * time zone and is passed only to the header.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MissionListMission(
    missions: List<MissionListQuery.Mission>,
    onOpenMissionSubjectSetting: () -> Unit,
    onMissionItemClicked: (String) -> Unit,
    onNotConfirmMissionItemAnimationStarted: () -> Unit,
    onNotConfirmedMissionItemAnimationEnded: (String) -> Unit,
    modifier: Modifier = Modifier,
    calendar: Calendar = Calendar.getInstance(TimeZone.getDefault()),
) {
    LazyColumn(
        modifier = modifier.testTag("missionListMission"),
        contentPadding = PaddingValues(
            top = Spacing.SIZE_16.size,
            bottom = Spacing.SIZE_24.size,
        ),
    ) {
        // Because the count includes open, locked and completed_not_confirmed missions, 2 open, 1
        // locked and 3 confirmed would show 3.
        item {
            // SchedulerDashboard (= MissionListSubtitle) コンポーネントを表示
            MissionListSubtitle(
                count = countActiveMissions(missions),
                calendar = calendar,
                onOpenMissionSubjectSetting = onOpenMissionSubjectSetting,
            )
        }
        // Separates the header from the first card.
        item {
            SpacedBy(Spacing.SIZE_16.size)
        }

        // Keys are mission ids and share one LazyColumn with the locked and confirmed groups, so
        // an id appearing twice across groups makes Compose throw; stable keys also let a card
        // animate to its new group when its status changes. Primary and secondary actions report
        // the start and end of the not-confirmed animation, and the end call carries the mission
        // id.
        items(
            pendingAndOpenMissions(missions),
            key = { it.id },
        ) { mission ->
            MissionListCard(
                modifier = Modifier
                    .padding(top = Spacing.SIZE_8.size)
                    .animateItemPlacement(),
                missionId = mission.id,
                missionTypeName = mission.__typename,
                missionName = mission.name,
                subtitle = mission.subtitle,
                completedLessons = mission.progressCount,
                totalLessons = mission.totalCount,
                imageUrl = mission.imageUrl,
                missionStatus = mission.status,
                onMissionClicked = { missionId ->
                    when (mission.status) {
                        // A completed_not_confirmed card sits in this group too, but its tap falls
                        // to the else branch.
                        MissionStatus.open -> {
                            // オープンステータスの場合のみ処理を実行
                            onMissionItemClicked(missionId)
                        }

                        else -> {
                            // それ以外は何もしない
                            return@MissionListCard
                        }
                    }
                },
                onPrimaryAction = onNotConfirmMissionItemAnimationStarted,
                onSecondaryAction = {
                    onNotConfirmedMissionItemAnimationEnded(mission.id)
                },
            )
        }

        // Locked cards come after the pending and open cards, and tapping them does nothing.
        items(
            lockedMissions(missions),
            key = { it.id },
        ) { mission ->
            MissionListCard(
                modifier = Modifier
                    .padding(top = Spacing.SIZE_8.size)
                    .animateItemPlacement(),
                missionId = mission.id,
                missionTypeName = mission.__typename,
                missionName = mission.name,
                subtitle = mission.subtitle,
                completedLessons = mission.progressCount,
                totalLessons = mission.totalCount,
                imageUrl = mission.imageUrl,
                missionStatus = mission.status,
                onMissionClicked = {}, // ロックされたミッションのオンクリック処理
            )
        }

        // Computed outside the item blocks so that the divider and title rows are added only when
        // at least one confirmed mission exists.
        val confirmedMissions = filterConfirmedMissions(missions)
        if (confirmedMissions.isNotEmpty()) {
            item {
                SpacedDivided()
            }
            item {
                TitledDivider(title = "修了済み")
            }
        }
        // With an empty list this adds no rows, so nothing follows the locked group.
        items(
            confirmedMissions,
            key = { it.id },
        ) { mission ->
            MissionListCard(
                modifier = Modifier
                    .padding(top = Spacing.SIZE_8.size)
                    .animateItemPlacement(),
                missionId = mission.id,
                missionTypeName = mission.__typename,
                missionName = mission.name,
                subtitle = mission.subtitle,
                completedLessons = mission.progressCount,
                totalLessons = mission.totalCount,
                imageUrl = mission.imageUrl,
                missionStatus = mission.status,
                onMissionClicked = {},
            )
        }
    }
}

/**
 * Keeps the input order of the matching missions.
 */
fun filterConfirmedMissions(missions: List<MissionListQuery.Mission>): List<MissionListQuery.Mission> {
    return missions.filter { it.status == MissionStatus.completed_confirmed }
}

/**
 * Pending missions come first, then open, each group in input order; for example, [open A, pending
 * B, open C] becomes [B, A, C].
 */
fun pendingAndOpenMissions(missions: List<MissionListQuery.Mission>): List<MissionListQuery.Mission> {
    val pendingMissions = missions.filter { it.status == MissionStatus.completed_not_confirmed }
    val openMissions = missions.filter { it.status == MissionStatus.open }
    return pendingMissions + openMissions
}

/**
 * Keeps the input order; an empty result adds no locked rows.
 */
fun lockedMissions(missions: List<MissionListQuery.Mission>): List<MissionListQuery.Mission> {
    return missions.filter { it.status == MissionStatus.locked }
}

/**
 * Counts every mission except completed_confirmed and any status not listed here; an empty list
 * gives 0.
 */
fun countActiveMissions(missions: List<MissionListQuery.Mission>): Int = missions.count {
    it.status == MissionStatus.open ||
            it.status == MissionStatus.locked ||
            it.status == MissionStatus.completed_not_confirmed
}
