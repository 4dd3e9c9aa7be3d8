package app.elementary.background

import androidx.compose.runtime.Composable
import jp.ellanix.tara.elementary.common.ui.background.decoration.AprilDecorationContent
import jp.ellanix.tara.elementary.common.ui.background.decoration.AugustDecorationContent
import jp.ellanix.tara.elementary.common.ui.background.decoration.DecemberDecoration
import jp.ellanix.tara.elementary.common.ui.background.decoration.FebruaryDecoration
import jp.ellanix.tara.elementary.common.ui.background.decoration.JuneDecoration
import jp.ellanix.tara.elementary.common.ui.background.decoration.MayDecoration
import jp.ellanix.tara.elementary.common.ui.background.decoration.drawNovember
import jp.ellanix.tara.elementary.common.ui.background.decoration.drawOctober
import jp.ellanix.tara.elementary.common.ui.background.decoration.drawSeptember

/**
 * Background decoration slots held as fixed composable values, so each slot keeps one lambda
 * instance across recompositions.
 */
object ElementaryBackgroundComposables {
    /**
     * The first two slots draw nothing and leave the background plain.
     */
    val `lambda-1`: @Composable () -> Unit = {
        // Empty
    }

    val `lambda-2`: @Composable () -> Unit = {
        // Empty
    }

    /**
     * Each remaining slot draws one month's decoration; no slot here draws a January, March or
     * July one.
     */
    val `lambda-3`: @Composable () -> Unit = {
        AprilDecorationContent()
    }

    val `lambda-4`: @Composable () -> Unit = {
        MayDecoration()
    }

    val `lambda-5`: @Composable () -> Unit = {
        JuneDecoration()
    }

    val `lambda-6`: @Composable () -> Unit = {
        AugustDecorationContent()
    }

    val `lambda-7`: @Composable () -> Unit = {
        drawSeptember()
    }

    val `lambda-8`: @Composable () -> Unit = {
        drawOctober()
    }

    val `lambda-9`: @Composable () -> Unit = {
        drawNovember()
    }

    val `lambda-10`: @Composable () -> Unit = {
        DecemberDecoration()
    }

    val `lambda-11`: @Composable () -> Unit = {
        FebruaryDecoration()
    }
}
