/*
 * Draws a mission thumbnail in a frame whose width is one and a half times its height. A review
 * label may sit on top of the image, and an overlay is chosen from the Apollo mission status. The
 * three public entry points only pick a Size and forward the image URL, status and type name to
 * InternalMission, which does all the layout. Small reads its values from a MissionStatusFragment
 * and passes no callbacks. For the completed-not-confirmed status the overlay plays a Lottie
 * animation and reports its start through onClick and its end through onSecondaryClick, so only
 * Medium and Unspecified can receive those events.
 */
package jp.ellanix.tara.original.common.ui.design_component.atom.status

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import graphql.progress.fragments.MissionStatusFragment
import app.ui.brand.painterResource as iconPainter
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.Iconography
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.WarningColors
import jp.ellanix.tara.original.common.designSystem.token.sizeIcon
import jp.ellanix.tara.core.apolloSchema.type.MissionStatus as MissionStatusApollo
import ui.designcomponent.status.ReviewMissionLabelLarge
import ui.designcomponent.status.ReviewMissionLabelMedium
import resources.R
import support.painterOf

object MissionStatus {

    /**
     * Each size sets the frame width. UNSPECIFIED uses 0.dp, which means no width is imposed and
     * the caller's modifier decides it. SMALL also selects the smaller overlay icons.
     */
    enum class Size(val sizeDp: Dp) {
        SMALL(36.dp), // hide label
        MEDIUM(96.dp),
        LARGE(160.dp),
        UNSPECIFIED(0.dp),
    }

    @Composable
    fun Small(
        modifier: Modifier = Modifier,
        fragment: MissionStatusFragment,
    ) {
        InternalMission(
            modifier = modifier,
            size = Size.SMALL,
            typename = fragment.__typename,
            imageUrl = fragment.imageUrl,
            status = fragment.status,
        )
    }

    @Composable
    fun Medium(
        modifier: Modifier = Modifier,
        imageUrl: String,
        missionStatus: MissionStatusApollo,
        missionTypeName: String,
        onClick: (() -> Unit)? = null,
        onSecondaryClick: (() -> Unit)? = null,
    ) {
        // Callbacks are forwarded unchanged, so a null callback stays null and the matching
        // animation event is dropped.
        InternalMission(
            modifier = modifier,
            size = Size.MEDIUM,
            typename = missionTypeName,
            imageUrl = imageUrl,
            status = missionStatus,
            onClick = onClick,
            onSecondaryClick = onSecondaryClick,
        )
    }

    @Composable
    fun Unspecified(
        modifier: Modifier = Modifier,
        imageUrl: String,
        missionStatus: MissionStatusApollo,
        missionTypeName: String,
        onClick: (() -> Unit)? = null,
        onSecondaryClick: (() -> Unit)? = null,
    ) {
        // Both callbacks are wrapped in non-null lambdas that call through only when the caller
        // supplied one.
        InternalMission(
            modifier = modifier,
            size = Size.UNSPECIFIED,
            typename = missionTypeName,
            imageUrl = imageUrl,
            status = missionStatus,
            onClick = { onClick?.invoke() },
            onSecondaryClick = { onSecondaryClick?.invoke() },
        )
    }

    @Composable
    private fun InternalMission(
        modifier: Modifier,
        size: Size,
        typename: String,
        imageUrl: String,
        status: MissionStatusApollo,
        onClick: (() -> Unit)? = null,
        onSecondaryClick: (() -> Unit)? = null,
    ) {
        // Width is constrained only when sizeDp is positive. For example, MEDIUM gives a width of
        // 96.dp, and the 1.5 aspect ratio below makes it 64.dp tall, while UNSPECIFIED keeps the
        // caller's width.
        val modifierWrapper =
            if (size.sizeDp > 0.dp) modifier.then(Modifier.width(size.sizeDp)) else modifier
        Box(
            modifier = modifierWrapper.aspectRatio(1.5f),
            contentAlignment = Alignment.Center,
        ) {
            // If painterOf returns a value for this URL, that value is passed to painterResource
            // and drawn from resources. Otherwise the URL is loaded asynchronously, showing a
            // plain warning background while loading and an error icon if loading fails.
            val painter = painterOf(imageUrl, JuniorHighIcon.onboarding_mission_header.resId)
                ?.let { painterResource(it) }
                ?: rememberAsyncImagePainter(
                    model = imageUrl,
                    placeholder = ColorPainter(WarningColors.background),
                    error = iconPainter(JuniorHighIcon.temp_error_placeholder),
                )
            // The image is cropped to fill the whole frame so that the overlays below cover
            // exactly the same area.
            Image(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.matchParentSize(),
                contentScale = ContentScale.Crop,
            )

            // Only the exact type name ReviewSolmeRa gets a label. SMALL shows none, and
            // UNSPECIFIED reuses the large label.
            if (typename == "ReviewSolmeRa") {
                when (size) {
                    Size.SMALL -> Unit
                    Size.MEDIUM -> ReviewMissionLabelMedium(Modifier.align(Alignment.TopCenter))
                    Size.LARGE -> ReviewMissionLabelLarge(Modifier.align(Alignment.TopCenter))
                    Size.UNSPECIFIED -> ReviewMissionLabelLarge(Modifier.align(Alignment.TopCenter))
                }
            }

            // Status overlays are drawn after the image and label, so they cover both. Any status
            // other than the three below adds nothing.
            when (status) {
                MissionStatusApollo.locked -> {
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(ChipColors.scrim.copy(alpha = 0.80078125f)),
                        contentAlignment = Alignment.Center,
                    ) {
                        // SMALL uses the 16 sizing token, and every other size uses the 36 token.
                        val iconSize = when (size) {
                            Size.SMALL -> Iconography.Sizing.SIZE_16
                            else -> Iconography.Sizing.SIZE_36
                        }
                        Image(
                            painter = iconPainter(JuniorHighIcon.status_mission_locked),
                            contentDescription = null,
                            modifier = Modifier.sizeIcon(iconSize),
                        )
                    }
                }

                MissionStatusApollo.completed_not_confirmed -> {
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(InfoColors.background.copy(alpha = 0.65f)),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Lottie loads this raw animation resource, and
                        // animateLottieCompositionAsState plays it once by default.
                        val composition by rememberLottieComposition(
                            LottieCompositionSpec.RawRes(R.raw.mission_complete)
                        )

                        val progress by animateLottieCompositionAsState(composition)
                        // Holds the progress seen on the previous composition, seeded with the
                        // first value. This lets the end be detected as a change into 1f rather
                        // than on every recomposition while progress stays at 1f.
                        var progressBarState by remember {
                            mutableFloatStateOf(progress)
                        }

                        LottieAnimation(
                            composition = composition,
                            progress = { progress },
                            modifier = Modifier
                                .size(if (size == Size.SMALL) 19.2.dp else 48.dp),
                            contentScale = ContentScale.Fit,
                        )
                        // Notify at the start of the animation and once when it reaches its end
                        if (progress == 0f) {
                            // Because the effect is keyed on Unit, it launches once when this
                            // branch enters composition at progress 0, not on each recomposition
                            // while progress stays 0.
                            LaunchedEffect(Unit) { onClick?.invoke() }
                        } else if (progress != progressBarState && progress == 1f) {
                            // Runs directly during composition, on the first composition where
                            // progress changes from another value to exactly 1. For example, a
                            // previous value of 0.97 followed by 1 fires it, and later
                            // recompositions at 1 see equal values and skip it.
                            onSecondaryClick?.invoke()
                        }
                        // Updated after the checks so that the next composition compares against
                        // this frame's value.
                        progressBarState = progress
                    }
                }

                MissionStatusApollo.completed_confirmed -> {
                    Box(
                        modifier = Modifier
                            .matchParentSize()
                            .background(InfoColors.background.copy(alpha = 0.65f)),
                        contentAlignment = Alignment.Center,
                    ) {
                        // The icon is 16.dp for SMALL and 40.dp otherwise. Unlike the locked icon,
                        // these sizes are plain dp values rather than Iconography sizing tokens.
                        val iconSize = if (size == Size.SMALL) 16.dp else 40.dp
                        Image(
                            painter = iconPainter(JuniorHighIcon.status_mission_completed),
                            contentDescription = null,
                            modifier = Modifier.size(iconSize),
                        )
                    }
                }

                else -> Unit
            }
        }
    }
}
