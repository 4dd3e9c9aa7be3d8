/*
 * Shows a TopicProgressView only while the status is in_progress, and sets it GONE for every other
 * status, including null.
 */
@file:JvmName("TopicProgressBindings")

package jp.ellanix.tara.original.feature.missionDetail

import android.view.View
import jp.ellanix.tara.core.apolloSchema.type.TopicProgressStatus
import jp.ellanix.tara.original.feature.missionDetail.custom_view.TopicProgressView

fun TopicProgressView.setVisibilityForStatus(status: TopicProgressStatus?) {
    visibility = when (status) {
        TopicProgressStatus.in_progress -> View.VISIBLE
        else -> View.GONE
    }
}
