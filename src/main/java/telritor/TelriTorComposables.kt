/*
 * Draws a summary screen in Compose. The scrolling body shows a heading, an illustration, a
 * description and a text button for the mission description. Below it, a fixed bottom bar holds a
 * divider and a full-width primary next button. The only state the screen keeps is the scroll
 * position, and both clicks go straight to the caller's lambdas, so navigation belongs to whoever
 * calls Content.
 */
package telritor

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.elbetia.JuniorHighScaffold
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.ui.button.MainButton
import app.ui.button.PrimaryTextButton
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.BodyTypographyTokens as BodyTypography
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.Dividers
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens

object TelriTorComposables {
  @Composable
  fun Content(onClickMissionDescription: () -> Unit, onClickNext: () -> Unit) {
    // The bottom bar sits outside the scrolling body, so the next button stays visible however
    // long the text is. navigationBarsPadding keeps the bar clear of the system navigation bar,
    // and the body applies the scaffold's innerPadding so its last items are not hidden behind the
    // bar.
    JuniorHighScaffold(bottomBar = {
      Column(
        modifier = Modifier.navigationBarsPadding(),
      ) {
        // The full-width divider separates the fixed bar from the scrolling content above it.
        Dividers.Horizontal.Line(
          modifier = Modifier.fillMaxWidth(),
          color = ContentColorTokens.divider,
        )
        // The next button fills the bar's width inside SIZE_16 padding on every side and hands
        // clicks to onClickNext.
        MainButton.Primary.Medium(
          modifier = Modifier
            .fillMaxWidth()
            .padding(Spacing.SIZE_16.size),
          label = stringResource(ResourceIds.nextButtonLabel),
          onClick = onClickNext,
        )
      }
    }) { innerPadding ->
      Column(
        modifier = Modifier
          .padding(innerPadding)
          .fillMaxHeight()
          .verticalScroll(rememberScrollState()),
      ) {
        // The heading gets a larger SIZE_48 top gap than the SIZE_32 used further down, which sets
        // it apart as the first item, and the same start and end insets as the description.
        Text(
          text = stringResource(ResourceIds.summaryTitle),
          modifier = Modifier
            .fillMaxWidth()
            .padding(start = Spacing.SIZE_16.size, top = Spacing.SIZE_48.size, end = Spacing.SIZE_16.size),
          textAlign = TextAlign.Start,
          style = TypographyTokens.heading.copy(color = TextColors.primary),
        )
        // The illustration is decorative, so it has no content description. ContentScale.Crop
        // fills the full width and trims any overflow rather than leaving empty bands.
        Image(
          painter = painterResource(DrawableIds.summaryIllustration),
          contentDescription = null,
          modifier = Modifier
            .fillMaxWidth()
            .padding(top = Spacing.SIZE_32.size),
          alignment = Alignment.Center,
          contentScale = ContentScale.Crop,
        )
        // The description uses body typography in the secondary text colour, below the
        // primary-coloured heading, and shares the heading's start alignment.
        Text(
          text = stringResource(ResourceIds.summaryDescription),
          modifier = Modifier
            .fillMaxWidth()
            .padding(start = Spacing.SIZE_16.size, top = Spacing.SIZE_32.size, end = Spacing.SIZE_16.size),
          textAlign = TextAlign.Start,
          style = BodyTypography.body().copy(color = TextColors.secondary),
        )
        // The mission-description button comes last in the scroll, so users reach it only after
        // the description. Clicks go to onClickMissionDescription.
        PrimaryTextButton.CenterTextButtons.medium(
          modifier = Modifier
            .fillMaxWidth()
            .padding(Spacing.SIZE_16.size),
          text = stringResource(ResourceIds.missionDescriptionButtonLabel),
          icon = JuniorHighIcon.info,
          onClick = onClickMissionDescription,
        )
      }
    }
  }
}
