/*
 * Adds one picker row per grade label to a lazy list. Tapping a row logs a list-item analytics
 * event under the given screen name, then passes the tapped grade to the caller's callback.
 */
package app.elbetia

import analytics.ScreenInfo
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.res.stringResource
import app.resources.ResourceIds
import app.ui.list.PickerListItem
import feature.learning.subject.GradeListModalItemFragment
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.core.logger.AnalyticsLogger.logScreenComponentEvent

fun addGradeItems(
   lazyListScope: LazyListScope,
     gradeLabels: List<GradeListModalItemFragment>,
     screenName: String,
     onGradeClicked: (GradeListModalItemFragment) -> Unit
){

    // Rows are keyed by position because no key is passed, and an empty list adds no rows.
    lazyListScope.items(gradeLabels) { gradeLabel ->

        PickerListItem(
            title = stringResource(
                ResourceIds.gradeLabelFormat,
                gradeLabel.label
            )
        ){
            // The event is logged before the callback runs, so it is sent on each tap whatever the
            // callback then does.
            logScreenComponentEvent(
                ScreenInfo(screenName),
                FirebaseAnalyticsComponent.LIST_ITEM,
                "done"
            )

            onGradeClicked.invoke(gradeLabel)
        }

    }

}
