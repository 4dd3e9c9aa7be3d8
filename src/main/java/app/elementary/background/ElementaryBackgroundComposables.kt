/*
 * Holds eleven composable lambdas as properties of a singleton object, so each is created once and
 * can be passed around by reference. Two draw nothing, and each of the other nine calls exactly
 * one month's decoration, with no January, March or July decoration among them.
 */
package app.elementary.background

import androidx.compose.runtime.Composable
import jp.ellanix.tara.elementary.common.ui.background.decoration.AprilDecoration
import jp.ellanix.tara.elementary.common.ui.background.decoration.AugustDecoration
import jp.ellanix.tara.elementary.common.ui.background.decoration.DecemberDecoration
import jp.ellanix.tara.elementary.common.ui.background.decoration.FebruaryDecoration
import jp.ellanix.tara.elementary.common.ui.background.decoration.JuneDecoration
import jp.ellanix.tara.elementary.common.ui.background.decoration.MayDecoration
import jp.ellanix.tara.elementary.common.ui.background.decoration.NovemberDecoration
import jp.ellanix.tara.elementary.common.ui.background.decoration.OctoberDecoration
import jp.ellanix.tara.elementary.common.ui.background.decoration.SeptemberDecoration

object ElementaryBackgroundComposables {
    /**
     * Both lambda-1 and lambda-2 render nothing, so either one leaves the background undecorated.
     */
    val `lambda-1`: @Composable () -> Unit = {
        // Empty
    }

    val `lambda-2`: @Composable () -> Unit = {
        // Empty
    }

    val `lambda-3`: @Composable () -> Unit = {
        AprilDecoration()
    }

    val `lambda-4`: @Composable () -> Unit = {
        MayDecoration()
    }

    val `lambda-5`: @Composable () -> Unit = {
        JuneDecoration()
    }

    /**
     * August comes straight after June here because no July decoration is called.
     */
    val `lambda-6`: @Composable () -> Unit = {
        AugustDecoration()
    }

    val `lambda-7`: @Composable () -> Unit = {
        SeptemberDecoration()
    }

    val `lambda-8`: @Composable () -> Unit = {
        OctoberDecoration()
    }

    val `lambda-9`: @Composable () -> Unit = {
        NovemberDecoration()
    }

    val `lambda-10`: @Composable () -> Unit = {
        DecemberDecoration()
    }

    /**
     * February sits last, so the lambda numbers do not follow calendar order, and renumbering them
     * changes which decoration each name gives.
     */
    val `lambda-11`: @Composable () -> Unit = {
        FebruaryDecoration()
    }
}
