/*
 * Draws the purchase parts of the upsell and registration screens from state and callbacks the
 * caller owns. PaymentCard is the shared card. PaymentForm and IabPaymentArea each feed it check
 * state from a different source. PaymentForm passes the caller's consent flags straight through
 * and pins the elementary environment check as ticked. IabPaymentArea keeps both checks itself in
 * saveable state and works out readiness from them. On either path the purchase button only fires
 * the confirm callback, and starting the purchase, opening pages and copying the plan address
 * happen in the callbacks. The footer, the law link and the other-way button are standalone pieces
 * placed below the card.
 */
package jp.ellanix.tara.original.common.ui.iab

import androidx.activity.ComponentActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.R
import app.support.ExternalLinks.openUrlFromActivity
import app.ui.button.PrimaryTextButton
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import jp.ellanix.tara.core.schema.DistributionPlatform
import kotlinx.datetime.LocalDate

/**
 * The in-app-billing payment parts of the upsell screens: the purchase card (consent checkboxes,
 * terms links, purchase button), the commercial-transactions-law link, and the Amazon build's
 * subscribe-on-the-web content.
 */
object IABPaymentComposables {

    /**
     * Elementary asks for the supported-environment check as well as parental consent; the button
     * is enabled only when the purchase can be made and the checks the kind needs are ticked.
     */
    @Composable
    fun PaymentCard(
        canPerformPurchase: Boolean,
        screenKind: ScreenKindEnum,
        sizeClass: WindowWidthSizeClass,
        distributionPlatform: DistributionPlatform,
        todayOverrideForTestOrPreview: LocalDate,
        elementaryEnvironmentSupportChecked: Boolean,
        onElementaryEnvironmentClick: () -> Unit,
        onElementaryEnvironmentSupportCheckedChanged: (Boolean) -> Unit,
        parentConsentChecked: Boolean,
        onParentConsentCheckedChanged: (Boolean) -> Unit,
        isReadyToPurchase: Boolean,
        onTermsOfServiceClicked: () -> Unit,
        onPrivacyPolicyClicked: () -> Unit,
        onConfirmPurchaseClicked: () -> Unit,
    ) {
        // On wider windows the card keeps a phone-like width instead of stretching.
        val width = if (sizeClass == WindowWidthSizeClass.Compact) Modifier.fillMaxWidth() else Modifier.widthIn(max = 480.dp)
        // The 16 dp bottom padding comes after the width rule. It leaves space below the card
        // before whatever the caller places next.
        Card(modifier = width.padding(bottom = 16.dp)) {
            Column(modifier = Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(text = stringResource(R.string.paymentTitle))
                // Only the elementary kind shows the environment row. For other kinds the
                // environment flag is never shown, so the caller's readiness flag must leave it
                // out too, as IabPaymentArea does.
                if (screenKind == ScreenKindEnum.elementary) {
                    CheckRow(
                        text = stringResource(R.string.iabElementaryEnvironment),
                        checked = elementaryEnvironmentSupportChecked,
                        onCheckedChange = onElementaryEnvironmentSupportCheckedChanged,
                        onTextClick = onElementaryEnvironmentClick,
                        tag = "elementaryEnvironment",
                    )
                }
                // Tapping the label toggles consent through the same callback the checkbox uses.
                // For example, a label tap while parentConsentChecked is false sends true.
                CheckRow(
                    text = stringResource(R.string.parentConsentTitle),
                    checked = parentConsentChecked,
                    onCheckedChange = onParentConsentCheckedChanged,
                    onTextClick = { onParentConsentCheckedChanged(!parentConsentChecked) },
                    tag = "parentConsent",
                )
                // Both links only report the tap; the caller decides which page opens.
                Row {
                    TextButton(onClick = onTermsOfServiceClicked) { Text(stringResource(R.string.termsOfService)) }
                    TextButton(onClick = onPrivacyPolicyClicked) { Text(stringResource(R.string.privacyPolicy)) }
                }
                // The button needs both flags. With canPerformPurchase false it stays off even
                // when every check is ticked, and with it true the readiness flag decides. The
                // purchaseButton tag is the name node lookups match on, so renaming it means
                // updating whatever finds it.
                Button(
                    onClick = onConfirmPurchaseClicked,
                    enabled = canPerformPurchase && isReadyToPurchase,
                    modifier = Modifier.fillMaxWidth().testTag("purchaseButton"),
                ) {
                    Text(stringResource(R.string.iabPurchaseButton))
                }
            }
        }
    }

    /**
     * One row holding a checkbox and its label, each with its own callback. This lets the label
     * toggle the box or do something else, and the tag marks only the checkbox, not the label.
     */
    @Composable
    private fun CheckRow(
        text: String,
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        onTextClick: () -> Unit,
        tag: String,
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Checkbox(checked = checked, onCheckedChange = onCheckedChange, modifier = Modifier.testTag(tag))
            Text(text = text, modifier = Modifier.clickable(onClick = onTextClick))
        }
    }

    /**
     * A text button for the commercial-transactions-law notice. It only reports the tap, and the
     * modifier goes on the button itself.
     */
    @Composable
    fun CommercialTransactionsLawLink(
        onCommercialTransactionsLawLinkClicked: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        TextButton(onClick = onCommercialTransactionsLawLinkClicked, modifier = modifier) {
            Text(stringResource(R.string.commercialTransactionsLaw))
        }
    }

    /** The Amazon build subscribes on the web: the plan page's address, with a button copying it. */
    @Composable
    fun paymentContent(
        screenKind: ScreenKindEnum,
        productId: Int,
        regularSubPlanUrl: String,
        onCopyLinkClick: () -> Unit,
    ) {
        // This card fills the width at every window size, unlike PaymentCard, which caps wider
        // windows at 480 dp.
        Card(modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)) {
            Column(modifier = Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                // productId is a string resource id, not a product number: it is resolved to text
                // through stringResource.
                Text(text = stringResource(productId))
                Text(text = regularSubPlanUrl, modifier = Modifier.padding(vertical = 8.dp))
                // The button only reports the tap. Putting the address on the clipboard is left to
                // the caller.
                Button(onClick = onCopyLinkClick, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.iabCopyLink))
                }
            }
        }
    }

    /**
     * Registration's payment step (AccountRegisterPaymentComposables): the purchase card with the parental consent
     * only; [rememberScrollState] false when the caller already scrolls, so two vertical scrolls do not nest.
     */
    @Composable
    fun PaymentForm(
        rememberScrollState: Boolean,
        modifier: Modifier = Modifier,
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        consentChecked: Boolean,
        onTermsOfServiceClicked: () -> Unit,
        onPrivacyPolicyClicked: () -> Unit,
        onNextClicked: () -> Unit,
        distributionPlatform: DistributionPlatform,
        screenKindEnum: ScreenKindEnum,
        widthDp: WindowWidthSizeClass,
        currentDate: LocalDate,
    ) {
        // The scroll state is remembered only in the true branch. If rememberScrollState flips
        // between compositions, the scroll position is not kept across the switch.
        val scroll = if (rememberScrollState) Modifier.verticalScroll(androidx.compose.foundation.rememberScrollState()) else Modifier
        // The caller's modifier is applied before the scroll, so its size and padding bound the
        // scrolling column.
        Column(modifier = modifier.then(scroll), horizontalAlignment = Alignment.CenterHorizontally) {
            // Purchase is always allowed here, and the environment check is pinned ticked with
            // no-op handlers. For the elementary kind the row therefore shows ticked and tapping
            // it changes nothing. The button depends only on consentChecked, which is separate
            // from the checkbox state checked, so the caller decides how the two relate.
            PaymentCard(
                canPerformPurchase = true,
                screenKind = screenKindEnum,
                sizeClass = widthDp,
                distributionPlatform = distributionPlatform,
                todayOverrideForTestOrPreview = currentDate,
                elementaryEnvironmentSupportChecked = true,
                onElementaryEnvironmentClick = {},
                onElementaryEnvironmentSupportCheckedChanged = {},
                parentConsentChecked = checked,
                onParentConsentCheckedChanged = onCheckedChange,
                isReadyToPurchase = consentChecked,
                onTermsOfServiceClicked = onTermsOfServiceClicked,
                onPrivacyPolicyClicked = onPrivacyPolicyClicked,
                onConfirmPurchaseClicked = onNextClicked,
            )
        }
    }

    /** Below registration's payment form: the commercial-transactions-law link and "purchase later". */
    @Composable
    fun PaymentFooter(
        modifier: Modifier = Modifier,
        onCommercialTransactionsLawLinkClicked: () -> Unit,
        onPurchaseLaterClicked: () -> Unit,
    ) {
        // The law link takes its default modifier. The purchaseLater tag marks the skip button for
        // node lookups.
        Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
            CommercialTransactionsLawLink(onCommercialTransactionsLawLinkClicked)
            TextButton(onClick = onPurchaseLaterClicked, modifier = Modifier.testTag("purchaseLater")) {
                Text(stringResource(R.string.skipPurchase))
            }
        }
    }

    /**
     * The in-app purchase part of registration's non-paying-user layout (ColumnContent): the purchase card with its
     * own parental-consent (and, for elementary, supported-environment) checks; buying hands the activity to
     * [requestUpdateSubmitSwitchOnActivity]. While the store has no billing ([enableIab] false) the card stays with
     * its button off, and that is told to analytics once. The call also hands on [isFirstPurchase],
     * [selectedGradeSectorId], [showToPaymentManagementButton], [logItemAlreadyOwnedError] and [popBack]; nothing in
     * the program tells what the area does with them, so they are taken and left.
     */
    @Composable
    fun IabPaymentArea(
        isFirstPurchase: Boolean,
        screenKind: ScreenKindEnum,
        selectedGradeSectorId: Int,
        distributionPlatform: DistributionPlatform,
        presetCurrentDate: LocalDate,
        showToPaymentManagementButton: Boolean,
        requestUpdateSubmitSwitchOnActivity: (ComponentActivity) -> Unit,
        enableIab: Boolean,
        logBillingUnavailableError: () -> Unit,
        logItemAlreadyOwnedError: () -> Unit,
        popBack: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        // Casting the context means this area must be composed inside a ComponentActivity; any
        // other context throws ClassCastException during composition.
        val activity = LocalContext.current as ComponentActivity
        // Both checks start unticked. rememberSaveable keeps them across rotation and saved-state
        // restore, but they reset once this area leaves composition.
        var environmentChecked by rememberSaveable { mutableStateOf(false) }
        var parentConsentChecked by rememberSaveable { mutableStateOf(false) }
        // A LaunchedEffect keyed on Unit runs once each time this branch enters composition, not
        // on every recomposition. So the error is logged once while enableIab stays false, and
        // again only if it turns true and then back to false.
        if (!enableIab) {
            LaunchedEffect(Unit) { logBillingUnavailableError() }
        }
        Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            // sizeClass is fixed to Compact, so this card always fills the width. Readiness is
            // consent plus, for the elementary kind only, the environment tick. For example,
            // elementary with consent ticked and environment unticked gives false, while another
            // kind with consent ticked gives true whatever the environment flag holds. Tapping
            // either label toggles its own check.
            PaymentCard(
                canPerformPurchase = enableIab,
                screenKind = screenKind,
                sizeClass = WindowWidthSizeClass.Compact,
                distributionPlatform = distributionPlatform,
                todayOverrideForTestOrPreview = presetCurrentDate,
                elementaryEnvironmentSupportChecked = environmentChecked,
                onElementaryEnvironmentClick = { environmentChecked = !environmentChecked },
                onElementaryEnvironmentSupportCheckedChanged = { environmentChecked = it },
                parentConsentChecked = parentConsentChecked,
                onParentConsentCheckedChanged = { parentConsentChecked = it },
                isReadyToPurchase = parentConsentChecked && (screenKind != ScreenKindEnum.elementary || environmentChecked),
                onTermsOfServiceClicked = { activity.openUrlFromActivity("https://cdn.terms.example/terms/stc-t-1001/index.html") },
                onPrivacyPolicyClicked = { activity.openUrlFromActivity("https://cdn.terms.example/terms/cmn-t-1001/index.html") },
                onConfirmPurchaseClicked = { requestUpdateSubmitSwitchOnActivity(activity) },
            )
        }
    }

    /** Below the purchase area: going on another way than the in-app purchase. */
    @Composable
    fun AnotherWayButton(
        tapAnotherWayButton: () -> Unit,
        modifier: Modifier = Modifier,
        icon: JuniorHighIcon? = null,
        enabled: Boolean = true,
    ) {
        // Delegates to the shared medium side text button, passing the tap straight through. icon
        // may be null and enabled defaults to true.
        PrimaryTextButton.SideTextButtons.medium(
            modifier = modifier,
            text = stringResource(R.string.iabAnotherWay),
            icon = icon,
            enabled = enabled,
            onClick = tapAnotherWayButton,
        )
    }
}
