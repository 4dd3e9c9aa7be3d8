/*
 * Renders a course purchase screen: a scrollable column with a description, a billing payment
 * card, a legal-link footer and a close button, with loading, success and error overlays on top.
 * UpsellScreen only reads a ViewState and hands each user action out through a callback, so what
 * it shows changes only when a new ViewState arrives. UpsellScreenTemplate lays out whatever slots
 * it is given. UpsellContent feeds UpsellScreen a default state, a fixed date and empty callbacks,
 * so it draws without anything wired to it.
 */
package jp.ellanix.tara.student.feature.upsell

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import billing.IABError as IabError
import app.ui.button.MainButton
import app.elbetia.CommonComposables
import app.elbetia.JuniorHighScaffold
import app.errors.BillingException
import jp.ellanix.client.errors.ServerError
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import jp.ellanix.tara.core.schema.DistributionPlatform
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.SurfaceColors
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import jp.ellanix.tara.original.common.ui.iab.IABPaymentComposables
import kotlinx.datetime.LocalDate
import resources.R
import app.support.DateTimeUtils.today

/**
 * The dismiss callback does nothing, so only the positive button reports back, through onConfirm.
 */
@Composable
private fun PurchaseCompletedDialog(
    onConfirm: () -> Unit,
) {
  CommonComposables.AlertDialog(
      titleRes = R.string.purchase_completed_title,
      messageRes = R.string.purchase_completed_message,
      positiveButtonTextRes = R.string.purchase_completed_ok_button,
      onDismiss = {},
      onPositiveButtonClick = onConfirm,
  )
}

@Composable
fun UpsellContent(
    screenKindEnum: ScreenKindEnum,
    sizeClass: WindowWidthSizeClass,
) {
  // Starts from ViewState.DEFAULT and sets only the screen kind. UpsellScreen draws nothing while
  // that kind is null, so supplying it here is what makes the screen appear.
  UpsellScreen(
      viewState = UpsellViewModel.ViewState.DEFAULT.copy(screenKindEnum = screenKindEnum),
      sizeClass = sizeClass,
      todayOverrideForTestOrPreview = LocalDate(2022, 4, 1 * 10),
      onElementarySupportedEnvironmentCheckedChanged = {},
      onClickElementaryEnvironment = {},
      onParentConsentCheckedChanged = {},
      onTermsOfServiceClicked = {},
      onPrivacyPolicyClicked = {},
      onCommercialTransactionsLawLinkClicked = {},
      onConfirmPurchaseClicked = {},
      onConfirmPurchaseCompleted = {},
      onRetry = {},
      onDismissErrorDialog = {},
      onModalCloseClicked = {},
      onCloseClicked = {},
  )
}

/**
 * The today value defaults to the current date and is passed on to the payment card unchanged.
 * Callers can pin it to a fixed date.
 */
@Composable
fun UpsellScreen(
    viewState: UpsellViewModel.ViewState,
    sizeClass: WindowWidthSizeClass,
    todayOverrideForTestOrPreview: LocalDate = LocalDate.today(),
    onElementarySupportedEnvironmentCheckedChanged: (Boolean) -> Unit,
    onClickElementaryEnvironment: () -> Unit,
    onParentConsentCheckedChanged: (Boolean) -> Unit,
    onTermsOfServiceClicked: () -> Unit,
    onPrivacyPolicyClicked: () -> Unit,
    onConfirmPurchaseClicked: () -> Unit,
    onCommercialTransactionsLawLinkClicked: () -> Unit,
    onConfirmPurchaseCompleted: () -> Unit,
    onRetry: () -> Unit,
    onDismissErrorDialog: () -> Unit,
    onModalCloseClicked: () -> Unit,
    onCloseClicked: () -> Unit,
) {
  // Returns before the scaffold, so a null screen kind leaves the screen fully blank rather than
  // half drawn.
  if (viewState.screenKindEnum == null) return
  // The scaffold's content padding arrives as it and is applied to the template's modifier.
  JuniorHighScaffold {
    // canPerformPurchase and the GOOGLE distribution platform are fixed here. Only the checkbox
    // states and isReadyToPurchase come from the view state.
    UpsellScreenTemplate(
        paymentCard = {
          IABPaymentComposables.PaymentCard(
              canPerformPurchase = true,
              screenKind = viewState.screenKindEnum,
              sizeClass = sizeClass,
              distributionPlatform = DistributionPlatform.GOOGLE,
              todayOverrideForTestOrPreview = todayOverrideForTestOrPreview,
              elementaryEnvironmentSupportChecked = viewState.isElementarySupportedEnvironmentChecked,
              onElementaryEnvironmentClick = onClickElementaryEnvironment,
              onElementaryEnvironmentSupportCheckedChanged =
                  onElementarySupportedEnvironmentCheckedChanged,
              parentConsentChecked = viewState.isParentConsentChecked,
              onParentConsentCheckedChanged = onParentConsentCheckedChanged,
              isReadyToPurchase = viewState.isReadyToPurchase(),
              onTermsOfServiceClicked = onTermsOfServiceClicked,
              onPrivacyPolicyClicked = onPrivacyPolicyClicked,
              onConfirmPurchaseClicked = onConfirmPurchaseClicked,
          )
        },
        footer = {
          IABPaymentComposables.CommercialTransactionsLawLink(
              onCommercialTransactionsLawLinkClicked = onCommercialTransactionsLawLinkClicked,
              modifier = Modifier
                  .fillMaxWidth()
                  .padding(top = Spacing.SIZE_16.size),
              )
        },
        onCloseClicked = onCloseClicked,
        onModalCloseClicked = onModalCloseClicked,
        modifier = Modifier.padding(it),
    )
    // The overlays follow the template, so they draw over it. Each one is an independent check, so
    // the loading indicator can show alongside either dialog.
    if (viewState.isLoading) {
      CommonComposables.LoadingIndicator()
    }
    // The dialog stays up for as long as the view state reports success. It is closed only by the
    // caller acting on onConfirmPurchaseCompleted.
    if (viewState.isPurchaseSucceeded) {
      PurchaseCompletedDialog(onConfirm = onConfirmPurchaseCompleted)
    }
    (viewState.throwable as? IabError)?.run {
      // Silent billing errors show no dialog.
      if (throwable !is BillingException.UserCanceledException) {
        // Reached only when the view state holds an IabError whose inner throwable is not a user
        // cancellation. The title is the same for every such error. A retryable ServerError adds a
        // Retry button wired to onRetry. Any other cause passes null, leaving only Close. Both
        // Close and dismiss go to onDismissErrorDialog.
        CommonComposables.ErrorDialog(
            titleRes = R.string.initialization_failed,
            positiveButtonTextRes = R.string.close,
            negativeButtonTextRes =
                if ((throwable as? ServerError)?.isRetryable == true) {
                  R.string.retry
                } else {
                  null
                },
            onDismiss = onDismissErrorDialog,
            onPositiveButtonClick = onDismissErrorDialog,
            onNegativeButtonClick = onRetry,
        )
      }
    }
  }
}

/**
 * Two separate close actions exist: the bottom button calls onCloseClicked and the corner icon
 * calls onModalCloseClicked. The caller decides how they differ.
 */
@Composable
fun UpsellScreenTemplate(
    paymentCard: @Composable ColumnScope.() -> Unit,
    footer: @Composable ColumnScope.() -> Unit,
    onCloseClicked: () -> Unit,
    onModalCloseClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
  Box(modifier, Alignment.TopStart) {
    // The background is set before verticalScroll, so it fills the viewport. The padding comes
    // after it, so the padding scrolls with the content. The "column" and "closeButton" test tags
    // let UI tests find these nodes.
    Column(
        Modifier
            .fillMaxSize()
            .background(SurfaceColors.background)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = Spacing.SIZE_16.size, vertical = Spacing.SIZE_24.size)
            .testTag("column"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      Text(
          text = stringResource(R.string.course_service_description),
          modifier = Modifier
              .fillMaxWidth()
              .padding(top = Spacing.SIZE_32.size, bottom = Spacing.SIZE_24.size),
          textAlign = TextAlign.Center,
          style = TypographyTokens.body.copy(color = TextColors.primary),
      )
      // The payment card and the footer run in this ColumnScope, in this order, between the
      // description and the close button.
      paymentCard()
      footer()
      MainButton.Secondary.Medium(
          label = stringResource(R.string.close),
          onClick = onCloseClicked,
          modifier = Modifier
              .fillMaxWidth()
              .testTag("closeButton")
      )
    }
    // Declared after the Column inside the Box, so the icon draws on top. Being outside the
    // scrolled column, it stays in the top-start corner while the content scrolls.
    IconButton(
        onClick = onModalCloseClicked,
        modifier = Modifier.padding(start = Spacing.SIZE_8.size, top = Spacing.SIZE_8.size),
    ) {
      // Reuses the close string as the content description, so screen readers announce the icon
      // the same as the bottom button.
      Icon(
          imageVector = Icons.Filled.Close,
          contentDescription = stringResource(R.string.close),
      )
    }
  }
}
