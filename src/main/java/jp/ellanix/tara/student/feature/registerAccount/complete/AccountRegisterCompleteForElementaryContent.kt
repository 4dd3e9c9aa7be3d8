/*
 * Lays out the screen shown once an elementary-school account has been registered. It has a
 * scrollable column with a title, a star animation, explanatory text, a help link and a guide
 * card, above a fixed bottom bar holding the start button. Every user action goes straight to one
 * of the three callbacks. The composable keeps no state of its own apart from the scroll position
 * and the loaded animation.
 */
package jp.ellanix.tara.student.feature.registerAccount.complete

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.resources.R
import app.ui.button.MainButton
import app.ui.button.PrimaryTextButton
import app.elbetia.JuniorHighScaffold as ElementaryScaffold
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import jp.ellanix.tara.original.common.designSystem.token.BackgroundColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens as BodyTypography
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.BorderColors
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Shadow
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens as TitleTypography

/**
 * Each callback is invoked as soon as its control is tapped. The recommended-environment callback
 * receives the help address chosen inside this composable, so the caller only decides how to open
 * it.
 */
@Composable
fun AccountRegisterCompleteForElementaryContent(
    onOpenRecommendedEnvironmentClicked: (url: String) -> Unit,
    onGuideClicked: () -> Unit,
    onStartLearningClicked: () -> Unit,
) {
    // The bottom bar is given to the scaffold separately, so the start button stays in place while
    // the body scrolls. The body applies innerPadding so that its last items can be scrolled clear
    // of that bar.
    ElementaryScaffold(
        bottomBar = {
            Surface(color = BackgroundColors.base) {
                // navigationBarsPadding lifts the bar's contents above the system navigation bar,
                // and because the Surface wraps the padded Column its colour still fills the area
                // behind that padding.
                Column(
                    modifier = Modifier.navigationBarsPadding(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The divider sits at the top of the bar, marking where the scrolling body
                    // ends.
                    Border.Divider.Line(color = BorderColors.light)
                    // The button fills the bar's width, minus Spacing.SIZE_24 on every side, and
                    // tapping it calls onStartLearningClicked directly.
                    MainButton.Primary.large(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(Spacing.SIZE_24.value),
                        text = stringResource(R.string.AccountRegistrationForElementarySchoolComponents_StartButton), onClick = onStartLearningClicked
                    )
                }
            }
        }
    ) { innerPadding ->
        Column(
            Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(horizontal = Spacing.SIZE_24.value)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The column applies verticalScroll after innerPadding and the side spacing, so this
            // title and everything below scroll together inside that padded area.
            Text(
                text = stringResource(R.string.AccountRegistrationForElementarySchoolScreen_Title2),
                modifier = Modifier.padding (top = Spacing.SIZE_48.value),
                style = TitleTypography.titleStyle.copy(color = TextColors.primary)
            )
            // rememberLottieComposition loads the raw resource asynchronously, so composition is
            // null at first and LottieAnimation has nothing to draw until loading finishes.
            // Remembering the result keeps it from being reloaded on every recomposition.
            val composition by rememberLottieComposition(
                LottieCompositionSpec.RawRes(R.raw.participation_star)
            )
            LottieAnimation(
                composition = composition,
                Modifier.padding(
                    top = Spacing.SIZE_48.value
                ),
                contentScale = ContentScale.Fit,
            )
            // TextAlign.Center centres the lines within this Text's own bounds, while the column
            // still places the Text itself at the start edge.
            Text(
                text = stringResource(R.string.AccountRegistrationForElementarySchoolScreen_Subtitle2),
                modifier = Modifier.padding(
                    top = Spacing.SIZE_48.value
                ),
                style = BodyTypography.body3Style.copy(color = TextColors.primary, textAlign = TextAlign.Center)
            )
            Text(
                text = stringResource(R.string.AccountRegistrationForElementarySchoolScreen_Description4),
                modifier = Modifier.padding(top = Spacing.SIZE_16.value),
                style = BodyTypography.body2Style.copy(color = TextColors.secondary, textAlign = TextAlign.Center)
            )
            // The help-article address is fixed here and handed to the callback, which decides how
            // to open it.
            PrimaryTextButton.SideTextButtons.medium(
                text = stringResource(R.string.AccountRegistrationForElementarySchoolScreen_SecondaryButton),
                onClick = {
                    onOpenRecommendedEnvironmentClicked(
                        "https://help.example/InfoFaqCustomer/s/article/000002249"
                    )
                },
                modifier = Modifier.padding(Spacing.SIZE_4.value),
            )
            // Default and pressed elevation are both Shadow.SIZE_1, so the card does not rise when
            // tapped. The tap goes to onGuideClicked.
            Card(
                onClick = onGuideClicked,
                modifier = Modifier.padding(vertical = Spacing.SIZE_40.value),
                shape = Radius.SIZE_6.shape,
                elevation = CardDefaults.cardElevation(
                    defaultElevation = Shadow.SIZE_1.elevation,
                    pressedElevation = Shadow.SIZE_1.elevation,
                )
            ) {
            }
        }
    }
}
