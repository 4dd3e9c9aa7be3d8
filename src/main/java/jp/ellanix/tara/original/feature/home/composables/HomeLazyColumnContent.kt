/*
 * Builds the home screen's lazy list by appending items to a LazyListScope in a fixed order,
 * choosing optional sections from the view state and query data. invoke hands the scope to
 * buildContent, so an instance can serve as a lazy column's content function. Banner, header,
 * mission and grade sections depend on conditions, while the top section, buttons, topics, subject
 * list, coin banner and bottom tables are added on every call. The mission carousel item carries
 * the key that scrollToMissionCarousel looks for.
 */
package jp.ellanix.tara.original.feature.home.composables

import androidx.compose.ui.geometry.Rect
import coin.SapumonCoin
import app.fragment.SubjectCardFragment
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import jp.ellanix.tara.core.apolloSchema.type.SubjectType
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.foundation.lazy.LazyListScope
import app.graphql.operations.HomeQuery
import java.util.Calendar
import jp.ellanix.tara.core.apolloSchema.type.MembershipKindCodeEnum
import jp.ellanix.tara.core.logger.KarteEvent
import jp.ellanix.tara.original.feature.home.HomeViewModel
import tracking.KarteTracker.track as sendKarteEvent
import feature.home.mission.HomeListCallbacks
import missioncard.MissionListCallbacks as MissionCallbacks

internal class HomeLazyColumnContent(
  private val state: HomeViewModel.ViewState,
  private val data: HomeQuery.Data,
  private val toggleCallbacks: HomeToggleCallbacks,
  private val onListItemClick: (String) -> Unit,
  private val onBannerClick: (ScreenKindEnum) -> Unit,
  private val index: WindowWidthSizeClass,
  private val onHeaderClick: () -> Unit,
  private val onFirstButtonClick: () -> Unit,
  private val onSecondButtonClick: () -> Unit,
  private val missionCallbacks: MissionCallbacks,
  private val calendar: Calendar,
  private val listCallbacks: HomeListCallbacks,
  private val onCarouselItemClick: (Rect) -> Unit,
  private val onActionButtonClick: () -> Unit,
  private val itemComposable: (String, String, Int, Int) -> Unit,
  private val onItemClick: (SubjectType) -> Unit,
  private val onItemSecondaryClick: (SubjectCardFragment) -> Unit,
  private val showExtras: Boolean,
  private val onGradeClick: (String) -> Unit,
  private val schoolbookAdapter: Int,
  private val onSchoolbookAdapterChange: (Int) -> Unit,
  private val onGradeActionClick: () -> Unit,
  private val bottomTableCallbacks: HomeBottomTableCell.Callbacks,
) : Function1<LazyListScope, Unit> {

  override fun invoke(p1: LazyListScope) = buildContent(p1)

  fun buildContent(scope: LazyListScope) {
    scope.item {
      HomeSectionContent(
        data,
        state,
        toggleCallbacks
      ).renderSection(this)
    }
    // A null banner list counts the same as an empty one, so no text banner item is added.
    val hasTextBanners = state.textBanners?.isNotEmpty() == true
    val isTrial =
      data.membershipKind.code == MembershipKindCodeEnum.trial
    if (hasTextBanners) {
      scope.item {
        HomeListSectionItem(
          state,
          onListItemClick
        ).renderItem(this)
      }
    }
    if (isTrial) {
      scope.item {
        HomeBannerItem(onBannerClick).renderItem(this)
      }
    }
    when {
      // One divider follows the banner block when either banner was added. For example, no text
      // banners but a trial membership gives the trial banner, then the divider.
      hasTextBanners || isTrial -> {
        scope.item(content = spacedDividerLambda)
      }
    }
    val shinkobetsuBanner = state.shinkobetsuBannerFragment
    if (shinkobetsuBanner != null) {
      scope.item {
        HomeHeaderRowItem(
          index,
          shinkobetsuBanner,
          onHeaderClick
        ).renderItem(this)
      }
    }
    // Read here but used only for the grade list further down.
    val imageBanners = state.imageBanners
    scope.item {
      HomeButtonsItem(
        onFirstButtonClick,
        onSecondButtonClick
      ).renderItem(this)
    }
    when {
      // Branches are tested in order, so a fully completed mission set shows the summary even if
      // onboarding is also finished or pending.
      state.areAllMissionsCompleted() -> {
        // Sent each time buildContent runs and this branch is chosen.
        sendKarteEvent(KarteEvent.MISSION_ALL_COMPLETE)
        scope.item {
          HomeSummaryItem(
            state,
            missionCallbacks
          ).renderItem(this)
        }
      }
      state.isOnboardingFinished -> {
        scope.item(content = paddedSpacerLambda)
      }
      state.isOnboardingPending -> {
        scope.item(content = textLambda)
      }
      else -> {
        scope.item {
          HomeCalendarItem(
            state,
            calendar
          ).renderItem(this)
        }
        // This key must stay equal to the string scrollToMissionCarousel searches for, or that
        // scroll cannot find the carousel.
        scope.item(key = "MissionCarousel") {
          HomeListItem(
            state,
            listCallbacks,
            onCarouselItemClick
          ).renderItem(this)
        }
      }
    }
    // Depends only on the onboarding-finished flag, so the action button can appear alongside the
    // summary, the pending text, or the calendar and carousel.
    if (!state.isOnboardingFinished) {
      scope.item {
        HomeActionButtonItem(
          onActionButtonClick
        ).renderItem(this)
      }
    }
    // Inside this loop, index is the topic's position and shadows the width size class field. Each
    // topic item gets a key built from that position.
    data.curationTopics.forEachIndexed { index, identifiedList ->
      scope.item(
        key = DraneFenCarouselTags.INSTANCE.carouselTag(index),
        content = {
          HomeTopicItemContent(
            identifiedList,
            itemComposable,
            index
          ).renderItem(this)
        }
      )
    }
    scope
      .item(content = dividerLambda)
    scope.item(content = labelTextLambda)
    scope.item(
      content = {
        HomeListItemContent(
          state,
          onItemClick,
          onItemSecondaryClick
        ).renderList(this)
      }
    )
    // A null or empty image banner list adds no grade list item.
    if (imageBanners != null) {
      when {
        imageBanners.isNotEmpty() -> {
          scope.item {
            HomeGradeListContent(
              showExtras,
              imageBanners,
              onGradeClick,
              schoolbookAdapter
            ).renderGradeList(this)
          }
        }
      }
    }
    scope
      .item {
        // The coin amount comes from the home header fragment in the query data and is wrapped in
        // SapumonCoin for the banner.
        HomeLandenixBannerContent(
          showExtras,
          SapumonCoin(data.homeHeaderFragment.myLandenixCoin.amount),
          onGradeActionClick
        ).renderLandenixBanner(this)
      }
    scope
      .item {
        HomeBottomTableContent(
          showExtras,
          bottomTableCallbacks,
          state
        ).renderBottomTable(this)
      }
    scope
      .item {
        HomeOtherBottomTableContent(
          showExtras,
          bottomTableCallbacks
        ).renderOtherBottomTable(this)
      }
  }
}
