package jp.ellanix.tara.elementary.common.ui.background

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.elementary.background.ElementaryBackgroundComposables
import app.resources.R
import java.util.Calendar

/**
 * Written from its callers (ElementaryBackground, ElementaryBackgroundBush, the home and
 * onboarding screens): the elementary background in its plain, onboarding and seasonal forms.
 * Each seasonal form draws its month's decoration (ElementaryBackgroundComposables) over the
 * pattern; there is none for January, March and July. [month] is 1-12, null for forms no month
 * picks.
 */
enum class ElementaryBackgroundPattern(
    val month: Int?,
    val topContent: @Composable () -> Unit,
    val bush: Bush? = defaultBush,
    val backgroundColor: Color = Color(0xFFE3F2FD),
    val topIconRes: Int = R.drawable.elementary_background_top,
    val topIconHeight: Dp = 120.dp,
    val bottomContent: @Composable () -> Unit = ElementaryBackgroundComposables.`lambda-2`,
    val bottomBush: Bush = defaultBush,
) {
    /**
     * Normal is what random falls back to when the month has no form of its own.
     */
    Normal(null, ElementaryBackgroundComposables.`lambda-1`),
    // The onboarding screens draw the bush themselves (ElementaryBackgroundBush), over their content.
    Onboarding(null, ElementaryBackgroundComposables.`lambda-1`, bush = null, backgroundColor = Color(0xFFFFF6E5)),
    April(4, ElementaryBackgroundComposables.`lambda-3`),
    May(5, ElementaryBackgroundComposables.`lambda-4`),
    June(6, ElementaryBackgroundComposables.`lambda-5`),
    August(8, ElementaryBackgroundComposables.`lambda-6`),
    September(9, ElementaryBackgroundComposables.`lambda-7`),
    October(10, ElementaryBackgroundComposables.`lambda-8`),
    November(11, ElementaryBackgroundComposables.`lambda-9`),
    December(12, ElementaryBackgroundComposables.`lambda-10`),
    /**
     * Entry order does not matter to random, which filters on month. Months 1, 3 and 7 have no
     * entry.
     */
    February(2, ElementaryBackgroundComposables.`lambda-11`);

    /** A bush image at the foot of the background, its height and its shift from the bottom centre. */
    class Bush(val drawableRes: Int, val height: Dp, val offsetX: Dp = 0.dp, val offsetY: Dp = 0.dp)

    /**
     * Calendar.MONTH counts from 0, so the +1 maps it to the 1-12 used by month; for example,
     * MONTH 9 gives October. Normal and Onboarding have a null month, so no month picks them. A
     * month with no form, or one outside 1-12, yields Normal.
     */
    companion object {
        /** One of the forms of the given month (this month by default); Normal when the month has none. */
        fun random(month: Int = Calendar.getInstance().get(Calendar.MONTH) + 1): ElementaryBackgroundPattern =
            entries.filter { it.month == month }.randomOrNull() ?: Normal
    }
}

/**
 * This property has no backing field, so the enum entries can read it through their defaults
 * without an init-order problem. Each read builds a new Bush.
 */
private val defaultBush get() = ElementaryBackgroundPattern.Bush(R.drawable.elementary_background_bush, 96.dp)
