/*
 * Helpers that locate the in-progress start mission's selected choice and map a selected choice to
 * a position in a flattened list of all items' lessons.
 */
package jp.ellanix.tara.elementary.feature.settings.mission

import startmission.SelectedStartMissionFragment
import startmission.StartMissionListItemFragment

/**
 * 選択済み開始ミッションを取得するための関数
 */
fun List<StartMissionListItemFragment>.findSelectedChoice() =
    this
        .flatMap {
            it.monthlyFirstRecommendedLessons
        }
        .firstOrNull {
            it.inProgress
        }?.selectedStartMissionFragment


/**
 * index を取得するための関数
 */
fun List<StartMissionListItemFragment>.indexOfChoice(selected: SelectedStartMissionFragment?): Int? {
    var ans = 0

    // Each item adds one slot before its lessons. For example, with items of 2 and 3 lessons, B's
    // second lesson gives 1 + 2 + 1 + 1 = 5. The result is null when no item's lessons contain the
    // selection.
    forEach {
        ++ans
        val subList = it.monthlyFirstRecommendedLessons.map { lesson ->
            lesson.selectedStartMissionFragment
        }
        val index = subList.indexOf(selected)
        if (index != -1) {
            return ans + index
        } else {
            ans += subList.size
        }
    }

    return null
}
