/*
 * Shows the home screen's state for when all missions are completed: a 160 dp Lottie animation
 * centred above a title and a message, both taken from string resources. When animate is true, the
 * animation plays and drives two callbacks on homeMissionAllCompletedActions: one while progress
 * is still 0 and one once progress reaches 1. When animate is false, only the final frame is drawn
 * and neither callback runs.
 */
package feature.home.mission

import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.ImageDrawables
import missioncard.MissionListCallbacks as AccountRegisterDialogs
import app.resources.ResourceIds
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import jp.ellanix.tara.original.common.designSystem.token.TextColors as BodyColorTokens
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors as TitleColorTokens
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

@Composable
fun HomeMissionAllCompleted(
    modifier: Modifier = Modifier,
    animate: Boolean,
    homeMissionAllCompletedActions: AccountRegisterDialogs
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                top = Spacing.SIZE_8.dp,
                bottom = Spacing.SIZE_32.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // 達成アニメーション
        run {
            val image by rememberLottieComposition(
                LottieCompositionSpec.RawRes(
                    ImageDrawables.home_mission_all_completed
                )
            )

            // progress starts at 0f and stays there while image is still null during loading, so
            // the start branch below can fire before any frame is visible.
            val progress by animateLottieCompositionAsState(image)
            // Notify once when the animation starts and once when it has finished
            if (animate) {
                if (progress == 0f) {
                    // Keyed on Unit, this effect launches when the branch enters composition and
                    // is not relaunched by recompositions while progress stays at 0f. Once
                    // progress moves past 0f, the branch leaves composition.
                    LaunchedEffect(Unit) {
                        homeMissionAllCompletedActions.completeAllMissionTapEffect()
                    }
                } else if (progress == 1f) {
                    // This branch enters composition only when progress is exactly 1f, which is
                    // the animation state's value at the end of playback.
                    LaunchedEffect(Unit) {
                        homeMissionAllCompletedActions.expandMissionList()
                    }
                }
            }

            // With animate false, the lambda returns 1f, so the last frame is drawn statically
            // even though progress keeps animating underneath.
            val progressSupplier = {
                if (animate) {
                    progress
                } else {
                    1f
                }
            }

            // ContentScale.FillWidth scales the composition to fill the 160 dp width of the square
            // box.
            LottieAnimation(
                composition = image,
                progress = progressSupplier,
                modifier = Modifier
                    .size(160.dp),
                contentScale = ContentScale.FillWidth,
            )
        }

        // 達成タイトル
        run {
            // copy keeps the rest of the title typography and replaces only its colour with
            // TitleColorTokens.primary.
            Text(
                text = stringResource(
                    ResourceIds.home_mission_all_completed_title,
                ),
                modifier = Modifier
                    .padding(top = Spacing.SIZE_16.dp),
                style = TypographyTokens
                    .title
                    .copy(color = TitleColorTokens.primary),
            )
        }

        // 達成気づかい
        run {
            // The style comes from ContentColorTokens.body and is recoloured with
            // BodyColorTokens.primary. That is the same TextColors type as the title's colour
            // alias.
            Text(
                text = stringResource(
                    ResourceIds.home_mission_all_completed_message,
                ),
                modifier = Modifier
                    .padding(top = Spacing.SIZE_16.dp),
                style = ContentColorTokens
                    .body
                    .copy(color = BodyColorTokens.primary),
            )
        }
    }
}
