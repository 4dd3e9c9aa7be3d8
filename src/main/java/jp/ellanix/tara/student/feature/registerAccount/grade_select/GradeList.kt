/*
 * Adds one clickable picker row per grade to a caller's lazy list. Each row is titled with the
 * grade label and described for accessibility with the same label. A tap logs an analytics
 * list-item event, then hands the grade to the caller.
 */
package jp.ellanix.tara.student.feature.registerAccount.grade_select

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import app.ui.list.PickerListItem as pickerListItem
import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import analytics.ScreenInfo
import jp.ellanix.tara.core.schema.aya.AccountRegisterGrade

internal fun addGradeItems(
    lazyListScope: LazyListScope,
    grades: List<AccountRegisterGrade>,
    onGradeClicked: (AccountRegisterGrade) -> Unit
) {
    // An empty list adds no rows. No key is given, so rows are identified by their position.
    lazyListScope.items(grades) { grade ->
        pickerListItem(
            title = grade.label,
            modifier = Modifier.semantics {
                // Reuses the label, so screen readers announce the same text that is shown.
                contentDescription = grade.label
            },
            onClick = {
                AnalyticsLogger.logScreenComponentEvent(
                    screenInfo = ScreenInfo("account-register-grade-select-picker"),
                    firebaseAnalyticsComponent = FirebaseAnalyticsComponent.LIST_ITEM,
                    suffix = "grade",
                )
                onGradeClicked(grade)
            },
        )
    }
}
