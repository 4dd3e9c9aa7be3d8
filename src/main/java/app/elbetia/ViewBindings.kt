/*
 * Holds extension helpers for classic Android views: visibility toggles, text setters that hide
 * the view when data is missing, image loading with a fallback drawable, card shape, color and
 * margin tweaks, error texts, and status and subject icons. The JvmName annotation makes the JVM
 * class for these top-level functions ViewBindings, so Java callers reach them as static methods
 * of that class. Every helper writes straight to its receiver and keeps no state of its own.
 */
@file:JvmName("ViewBindings")

package app.elbetia

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.apollo.adapters.PageRange
import app.graphql.operations.MissionDetailQuery
import app.network.NetworkError
import app.resources.R
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.card.MaterialCardView
import jp.ellanix.tara.core.apolloSchema.type.LessonProgressStatus
import jp.ellanix.tara.core.apolloSchema.type.SubjectCode
import jp.ellanix.tara.core.apolloSchema.type.TopicProgressStatus
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import kotlin.math.roundToInt

// --- Visibility ---

fun View.setVisible(visible: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.setVisibleIfNotNull(item: Any?) {
    visibility = if (item != null) View.VISIBLE else View.GONE
}

// --- Text ---

fun TextView.setOptionalText(text: String?) {
    // A null and an empty string both hide the view. When the view is hidden, its previous text is
    // left in place.
    if (text.isNullOrEmpty()) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        this.text = text
    }
}

fun TextView.setRangeText(range: PageRange?) {
    if (range == null) {
        visibility = View.GONE
    } else {
        visibility = View.VISIBLE
        // The start page and the end page are passed to the format in that order.
        text = context.getString(R.string.schoolbook_page_range_format, range.startPage, range.endPage)
    }
}

// --- ImageView ---

fun ImageView.loadImage(url: String?, errorDrawable: Drawable?) {
    // When a fallback drawable comes back, it is set at once and Coil is skipped. Otherwise the
    // request is queued and loads into this view asynchronously.
    val resolved = resolveImageFallback(context, url, errorDrawable)
    if (resolved != null) {
        setImageDrawable(resolved)
        return
    }
    val imageLoader = Coil.imageLoader(context)
    val request = ImageRequest.Builder(context)
        .b(url)
        .target(this)
        .e(ColorDrawable(ContextCompat.getColor(context, R.color.colorPlaceholder)))
        .d(JuniorHighIcon.temp_error_placeholder.resourceId)
        .build()
    imageLoader.enqueue(request)
}

// Returns the drawable to show directly, or null when the URL has to be loaded
fun resolveImageFallback(
    context: Context,
    url: String?,
    errorDrawable: Drawable?,
): Drawable? = when {
    // The branch order matters. A non-empty URL always wins, even when errorDrawable is given.
    // With url null or "" and errorDrawable null, the result is a new placeholder ColorDrawable.
    !url.isNullOrEmpty() -> null
    errorDrawable != null -> errorDrawable
    else -> ColorDrawable(ContextCompat.getColor(context, R.color.colorPlaceholder))
}

// --- MaterialCardView ---

fun ConstraintLayout.setDimmed(dimmed: Boolean) {
    // A dimmed layout is drawn at 40% opacity. Otherwise it is fully opaque.
    this.alpha = if (dimmed) 0.4f else 1.0f
}

fun MaterialCardView.setCardCornerRadius(rounded: Boolean) {
    // The radius is the cornerRadius dimension in pixels when rounded is true, and 0 otherwise.
    val radius = if (rounded) resources.getDimension(R.dimen.cornerRadius) else 0f
    shapeAppearanceModel = shapeAppearanceModel.v()
        .o(0f)
        .s(radius)
        .w(radius)
        .m()
}

fun MaterialCardView.setCardTopCorners(rounded: Boolean) {
    val radius = resources.getDimension(R.dimen.cornerRadius)
    // The mapping is inverted here: rounded = true gives topRadius 0f, and rounded = false gives
    // the full corner radius.
    val topRadius = if (rounded) 0f else radius
    shapeAppearanceModel = shapeAppearanceModel.v()
        .o(radius)
        .s(topRadius)
        .w(topRadius)
        .m()
}

fun MaterialCardView.setCardBottomMargin(hasChildren: Boolean) {
    // The cast throws if the card's layout params are not MarginLayoutParams. Reassigning
    // layoutParams afterwards asks the view to lay out again.
    val lp = layoutParams as ViewGroup.MarginLayoutParams
    val dp = resources.getDimension(R.dimen.cardMargin).roundToInt()
    // Only the bottom margin changes. It is 0 when hasChildren is true, and cardMargin rounded to
    // whole pixels otherwise.
    lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, if (hasChildren) 0 else dp)
    layoutParams = lp
}

fun MaterialCardView.setCardSelected(selected: Boolean) {
    // The card color and the corner shape change together. The shape uses the same inverted
    // mapping as setCardTopCorners, so selected = true gives 0f for the top radius.
    val bgColor = if (selected) R.color.colorSelected else R.color.colorDefault
    setCardBackgroundColor(ContextCompat.getColor(context, bgColor))
    val radius = resources.getDimension(R.dimen.cornerRadius)
    val topRadius = if (selected) 0f else radius
    shapeAppearanceModel = shapeAppearanceModel.v()
        .o(radius)
        .s(topRadius)
        .w(topRadius)
        .m()
}

fun MaterialCardView.setCardHighlightColor(highlighted: Boolean) {
    val bgColor = if (highlighted) R.color.colorSelected else R.color.colorDefault
    setCardBackgroundColor(ContextCompat.getColor(context, bgColor))
}

fun MaterialCardView.setCardDefaultColor(ignored: Boolean) {
    setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorDefault))
}

fun MaterialCardView.setCardNormalColor(ignored: Boolean) {
    setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorDefault))
}

// --- String Helper ---

private fun diffText(current: Int, total: Int): String = "${total - current}"

fun TextView.setMissionProgressText(mission: MissionDetailQuery.Mission) {
    // The label shows what is left, totalCount minus progressCount. For example, progressCount 3
    // and totalCount 10 give "7".
    text = context.getString(R.string.mission_detail_progress_label, diffText(mission.progressCount, mission.totalCount))
}

fun TextView.setErrorTitle(errorEvent: Throwable?) {
    // A null error leaves the current text untouched. The strings match those in
    // Throwable.errorTitle, which serves the composable screens.
    if (errorEvent == null) return
    text = if (errorEvent is NetworkError) {
        context.getString(R.string.network_error_title)
    } else {
        context.getString(R.string.api_error_title)
    }
}

fun TextView.setErrorText(errorEvent: Throwable?) {
    // A null error leaves the current text untouched. A NetworkError gets the network message, and
    // anything else gets the API error message.
    if (errorEvent == null) return
    text = if (errorEvent is NetworkError) {
        context.getString(R.string.network_error_message)
    } else {
        context.getString(R.string.api_error_message)
    }
}

fun ImageView.setLessonStatusIcon(status: LessonProgressStatus?) {
    // A null status and any status other than completed or mastered show the not-started icon.
    val icon = when (status) {
        LessonProgressStatus.completed -> JuniorHighIcon.status_lesson_completed
        LessonProgressStatus.mastered -> JuniorHighIcon.status_lesson_mastered
        else -> JuniorHighIcon.status_lesson_not_started
    }
    setImageResource(icon.resourceId)
}

fun ImageView.setTopicStatusIcon(status: TopicProgressStatus?) {
    // in_progress only hides the view and keeps the previous image. A null status and any unlisted
    // status show the not-started icon and make the view visible again.
    when (status) {
        TopicProgressStatus.completed -> {
            setImageResource(JuniorHighIcon.status_topic_completed.resourceId)
            visibility = View.VISIBLE
        }

        TopicProgressStatus.mastered -> {
            setImageResource(JuniorHighIcon.status_topic_mastered.resourceId)
            visibility = View.VISIBLE
        }

        TopicProgressStatus.in_progress -> {
            visibility = View.GONE
        }

        else -> {
            setImageResource(JuniorHighIcon.status_topic_not_started.resourceId)
            visibility = View.VISIBLE
        }
    }
}

fun ImageView.rotateArrow(expanded: Boolean) {
    val rotation = if (expanded) 180f else 0f
    // The animation goes to an absolute angle over 300 ms. Repeated calls with the same flag
    // therefore do not turn the arrow any further.
    this.animate()
        .rotation(rotation)
        .setDuration(300)
        .start()
}

fun SubjectCode.getIcon(): JuniorHighIcon {
    // The when covers every SubjectCode constant with no else branch, so a new constant causes a
    // compile error here until it gets a branch. SCIENCE uses the chemistry icon, and UNKNOWN__
    // uses the error icon.
    val icon = when (this) {
        SubjectCode.CIVICS -> JuniorHighIcon.subject_civics
        SubjectCode.ENGLISH -> JuniorHighIcon.subject_english
        SubjectCode.GEOGRAPHY -> JuniorHighIcon.subject_geography
        SubjectCode.HISTORY -> JuniorHighIcon.subject_history
        SubjectCode.JAPANESE -> JuniorHighIcon.subject_japanese
        SubjectCode.MATH -> JuniorHighIcon.subject_mathematics
        SubjectCode.SCIENCE -> JuniorHighIcon.subject_chemistry
        SubjectCode.ART -> JuniorHighIcon.subject_art
        SubjectCode.HEALTH_PHYSICAL -> JuniorHighIcon.subject_health_physical
        SubjectCode.HOME_ECONOMICS -> JuniorHighIcon.subject_home_economics
        SubjectCode.MUSIC -> JuniorHighIcon.subject_music
        SubjectCode.TECHNOLOGY -> JuniorHighIcon.subject_technology
        SubjectCode.UNKNOWN__ -> JuniorHighIcon.subject_error
    }
    return icon
}
