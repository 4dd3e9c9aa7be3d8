/*
 * Draws the payment step for accounts in the non-paying-user test. Content wires its callbacks
 * into a ColumnContent and places it in a JuniorHighScaffold whose bottom bar holds the
 * commercial-transactions-law link. ColumnContent draws a LazyColumn of four items: the header,
 * the trial and basic-course buttons, the in-app purchase area, and the other-way button.
 * uiPattern picks paddings, type styles and the animation size from
 * GradeSectorConditions.isEligible. The trial button, the other-way button and popBack all lead to
 * moveToRegisterCompleteScreen, while the purchase area's submit request leads to
 * onConfirmPurchaseClicked.
 */
package jp.ellanix.tara.student.feature.registerAccount.payment.nonPayingUserTest

import androidx.activity.ComponentActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.elbetia.JuniorHighScaffold
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material3.Text
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import jp.ellanix.tara.core.schema.DistributionPlatform
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.SurfaceColors
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import jp.ellanix.tara.original.common.ui.iab.IABPaymentComposables
import jp.ellanix.tara.student.feature.registerAccount.payment.AccountRegisterPaymentViewModel
import jp.ellanix.tara.student.feature.registerAccount.payment.GradeSectorConditions
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate as i
import app.resources.ResourceIds
import app.resources.RawResources
import app.ui.button.MainButton
import app.ui.button.PrimaryTextButton

/**
 * Holds every input of the list as constructor values, so invoke reads them without parameters. It
 * keeps no state of its own, because Content builds a fresh instance on each recomposition and the
 * remembered list and coroutine state live inside invoke.
 */
private class ColumnContent(
    private val selectedGradeSectorId: Int,
    private val payForNonPayingTestUserWithoutIAB: () -> Unit,
    private val viewState: AccountRegisterPaymentViewModel.ViewState,
    private val nextScreenKind: ScreenKindEnum,
    private val currentDate: i,
    private val updateSubmitSwitchOnActivity: (ComponentActivity) -> Unit,
    private val logBillingUnavailableError: () -> Unit,
    private val logItemAlreadyOwnedError: () -> Unit,
    private val popBack: () -> Unit,
    private val onTapAnotherWayButton: () -> Unit,
) {

    /**
     * As an operator, this lets the scaffold's body call columnContent(innerPadding) directly, and
     * the scaffold's padding keeps the list clear of the bottom bar.
     */
    @Composable
    operator fun invoke(innerPadding: PaddingValues) {
        // The basic-course button and the LazyColumn share this state, which is what lets the
        // button scroll the list. Remembering it keeps the scroll position across recompositions.
        val listState = rememberLazyListState()
        // scrollToItem suspends and onClick is not a coroutine, so the scroll is launched in this
        // composition-bound scope, which is cancelled when the screen leaves composition.
        val scope = rememberCoroutineScope()
        // This is recomputed on every recomposition from the same sector id and only selects token
        // values, so nothing needs remembering.
        val uiPattern = AccountRegisterPaymentContentForElementaryNonPayingUser.uiPattern(
            selectedGradeSectorId = selectedGradeSectorId,
        )

        // Main content
        LazyColumn(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .background(
                    color = SurfaceColors.background
                )
                .testTag("column"),
            state = listState,
            contentPadding = PaddingValues(
                horizontal = uiPattern.horizontalPadding,
                vertical = Spacing.SIZE_24.size
            ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This is item index 0. Title, animation, description and the optional note share one
            // lazy item, so they scroll as a single block.
            item {
                Text(
                    modifier = Modifier
                        .padding(top = uiPattern.titleTopPadding),
                    text = stringResource(ResourceIds.nonPayingUserTitle),
                    style = uiPattern.titleStyle.copy(
                        color = ContentColorTokens.textPrimary
                    )
                )

                // The composition stays null while the raw resource loads, and the animation draws
                // nothing until it arrives.
                val composition by rememberLottieComposition(
                    LottieCompositionSpec.RawRes(RawResources.headerAnimation)
                )
                // The size comes from the pattern: 240.dp for an eligible sector and 160.dp
                // otherwise, each with its own vertical spacing.
                LottieAnimation(
                    composition = composition,
                    modifier = uiPattern.animationModifier
                )

                // copy adds the colour and centring on top of the pattern's style and leaves the
                // shared typography token unchanged.
                Text(
                    modifier = Modifier,
                    text = stringResource(ResourceIds.nonPayingUserDescription),
                    style = uiPattern.descriptionStyle.copy(
                        color = ContentColorTokens.textPrimary,
                        textAlign = TextAlign.Center
                    )
                )

                // This uses the same eligibility check as uiPattern, so the extra note appears
                // only together with the roomier layout.
                if (GradeSectorConditions.isEligible(selectedGradeSectorId)) {
                    Text(
                        modifier = Modifier
                            .padding(
                                top = Spacing.SIZE_16.size
                            ),
                        text = stringResource(ResourceIds.nonPayingUserNote),
                        style = TypographyTokens.body.copy(
                            color = ContentColorTokens.textSecondary,
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }

            // This is item index 1, and the pattern sets the gap above the buttons: SIZE_32 when
            // eligible, SIZE_24 otherwise.
            item {
                Spacer(modifier = Modifier.height(uiPattern.buttonTopSpace))

                // The event is logged before the callback runs, so it is recorded even though the
                // callback navigates away to completion.
                MainButton.Primary.medium(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(ResourceIds.trialButtonText),
                    onClick = {
                        NonPayingUserTestLogger.Events.logNextForTrial()
                        payForNonPayingTestUserWithoutIAB()
                    }
                )

                // This button does not navigate. It logs and then moves the list to the purchase
                // area on this same screen.
                PrimaryTextButton.SideTextButtons.medium(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = Spacing.SIZE_8.size),
                    text = stringResource(ResourceIds.basicCourseButtonText),
                    onClick = {
                        NonPayingUserTestLogger.Events.logBasicCourseTop()
                        // Scroll to the in-app purchase item
                        scope.launch {
                            // Index 2 is the third item, the in-app purchase area. Adding or
                            // reordering items above it would change where this lands, and
                            // scrollToItem jumps there without animation.
                            listState.scrollToItem(2)
                        }
                    }
                )
            }

            // This is item index 2. Both enableIab and showToPaymentManagementButton follow
            // viewState.isIabAvailable, the platform is fixed to GOOGLE, and the area is told this
            // is not a first purchase.
            item {
                IABPaymentComposables.IabPaymentArea(
                    isFirstPurchase = false,
                    screenKind = nextScreenKind,
                    selectedGradeSectorId = selectedGradeSectorId,
                    distributionPlatform = DistributionPlatform.GOOGLE,
                    presetCurrentDate = currentDate,
                    showToPaymentManagementButton = viewState.isIabAvailable,
                    requestUpdateSubmitSwitchOnActivity = updateSubmitSwitchOnActivity,
                    enableIab = viewState.isIabAvailable,
                    logBillingUnavailableError = logBillingUnavailableError,
                    logItemAlreadyOwnedError = logItemAlreadyOwnedError,
                    popBack = popBack,
                    modifier = Modifier
                        .padding(
                            top = uiPattern.paymentTopPadding
                        )
                )
            }

            // This is item index 3, the last item. Its tap goes to onTapAnotherWayButton, which
            // Content sets to moveToRegisterCompleteScreen.
            item {
                IABPaymentComposables.AnotherWayButton(
                    tapAnotherWayButton = onTapAnotherWayButton,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = Spacing.SIZE_16.size
                        ),
                    null,
                    true
                )
            }
        }
    }
}

/**
 * The payment step's layout for accounts in the non-paying-user test (AccountRegisterPaymentComposables.Content picks
 * it by the test's UI pattern): the screen kind's layout pattern, a way on without the in-app purchase, and the
 * in-app purchase area with its own consent checks and terms links (its call hands it none of the form's).
 */
internal object AccountRegisterPaymentContentForElementaryNonPayingUser {

    /**
     * This is a plain holder for the layout values that differ between the two sector layouts.
     * Only ColumnContent.invoke reads it.
     */
    class UiPattern(
        val horizontalPadding: Dp,
        val titleTopPadding: Dp,
        val titleStyle: TextStyle,
        val animationModifier: Modifier,
        val descriptionStyle: TextStyle,
        val buttonTopSpace: Dp,
        val paymentTopPadding: Dp,
    )

    /** The elementary sector is shown on a tablet, roomier and in larger type; the others as on a phone. */
    fun uiPattern(selectedGradeSectorId: Int): UiPattern =
        if (GradeSectorConditions.isEligible(selectedGradeSectorId)) {
            /**
             * These are the values for an eligible sector: wide SIZE_72 side margins, headline and
             * bodyLarge type, a 240.dp animation, and larger gaps before the buttons and the
             * purchase area.
             */
            UiPattern(
                horizontalPadding = Spacing.SIZE_72.size,
                titleTopPadding = Spacing.SIZE_24.size,
                titleStyle = TypographyTokens.headline,
                animationModifier = Modifier.size(240.dp).padding(vertical = Spacing.SIZE_16.size),
                descriptionStyle = TypographyTokens.bodyLarge,
                buttonTopSpace = Spacing.SIZE_32.size,
                paymentTopPadding = Spacing.SIZE_48.size,
            )
        } else {
            // These are the values for every other sector: SIZE_16 margins, title and body type, a
            // 160.dp animation, and tighter gaps.
            UiPattern(
                horizontalPadding = Spacing.SIZE_16.size,
                titleTopPadding = Spacing.SIZE_8.size,
                titleStyle = TypographyTokens.title,
                animationModifier = Modifier.size(160.dp).padding(vertical = Spacing.SIZE_8.size),
                descriptionStyle = TypographyTokens.body,
                buttonTopSpace = Spacing.SIZE_24.size,
                paymentTopPadding = Spacing.SIZE_32.size,
            )
        }

    /**
     * Going on without the in-app purchase (the trial button, the other-way button) leads to completion, as leaving
     * the default layout does; buying goes through [onConfirmPurchaseClicked].
     */
    @Composable
    fun Content(
        screenKindEnum: ScreenKindEnum,
        viewState: AccountRegisterPaymentViewModel.ViewState,
        widthDp: WindowWidthSizeClass,
        currentDate: i,
        onParentConsentCheckedChanged: (Boolean) -> Unit,
        onTermsOfServiceClicked: () -> Unit,
        onPrivacyPolicyClicked: () -> Unit,
        onConfirmPurchaseClicked: () -> Unit,
        onCommercialTransactionsLawLinkClicked: () -> Unit,
        moveToRegisterCompleteScreen: () -> Unit,
    ) {
        // This is built without remember, so it picks up changed viewState or callbacks on each
        // recomposition. The activity handed to updateSubmitSwitchOnActivity is dropped, and only
        // onConfirmPurchaseClicked is called. Billing-unavailable errors go straight to the test
        // logger.
        val columnContent = ColumnContent(
            selectedGradeSectorId = screenKindEnum.ordinal,
            payForNonPayingTestUserWithoutIAB = moveToRegisterCompleteScreen,
            viewState = viewState,
            nextScreenKind = screenKindEnum,
            currentDate = currentDate,
            updateSubmitSwitchOnActivity = { onConfirmPurchaseClicked() },
            logBillingUnavailableError = NonPayingUserTestLogger.Events::logBillingUnavailableError,
            // the area has no purchase of its own to find owned
            logItemAlreadyOwnedError = {},
            popBack = moveToRegisterCompleteScreen,
            onTapAnotherWayButton = moveToRegisterCompleteScreen,
        )
        // The top bar is empty. The law link sits in the bottom bar, so it stays visible while the
        // list scrolls above it.
        JuniorHighScaffold(
            topBar = { },
            bottomBar = {
                IABPaymentComposables.CommercialTransactionsLawLink(
                    onCommercialTransactionsLawLinkClicked = onCommercialTransactionsLawLinkClicked,
                    modifier = Modifier.fillMaxWidth(),
                )
            },
        ) { innerPadding -> columnContent(innerPadding) }
    }
}
