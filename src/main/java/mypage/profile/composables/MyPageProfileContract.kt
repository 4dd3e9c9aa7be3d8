/*
 * Renders the contract section of the profile tab: a headline, then a one-line row with the
 * membership label and an optional button that opens the contract page. On Google distribution
 * only, a notice whose content depends on the subscription state follows. A cancelled subscription
 * shows its expiry date. On-hold and grace-period states show a sentence with a tappable link to
 * billingUrl. Null or any other state shows a restore link. The private helper builds the linked
 * sentence: it tags the middle span and turns a tap inside that span into a call with the tag's
 * value.
 */
package mypage.profile.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withAnnotation
import androidx.compose.ui.text.withStyle
import app.resources.ResourceIds
import app.support.ExternalLinks
import app.support.ExternalLinks.openUriOrElse
import app.ui.button.PrimaryTextButton
import billing.SubscriptionState
import jp.ellanix.tara.core.schema.DistributionPlatform
import jp.ellanix.tara.original.common.designSystem.token.AccentColors
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import mypage.common.MyPageCommonComposables
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * マイページのプロフィールタブのサブスク契約状態。
 */
@Composable
fun MyPageProfileContract(
    modifier: Modifier = Modifier,
    membershipKindLabel: String,
    subscriptionState: SubscriptionState?,
    distributionPlatform: DistributionPlatform,
    onShowContractClicked: (String) -> Unit,
    onPurchaseRestoreClicked: () -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        MyPageCommonComposables.Headline(
            headline = stringResource(ResourceIds.contractHeadline),
        )

        MyPageCommonComposables.DataTable.OneLine(
            text = membershipKindLabel,
            labelForTesting = "membershipKindLabel",
        ) {
            // The button appears only when a state exists and its billingUrl passes
            // ExternalLinks.isWebUrl. A null state or a non-web URL leaves the row with just the
            // label, and the caller receives exactly that checked URL.
            if (subscriptionState != null && ExternalLinks.isWebUrl(subscriptionState.billingUrl)) {
                PrimaryTextButton.SideTextButtons.medium(
                    modifier = Modifier,
                    text = stringResource(ResourceIds.showContractButton),
                    onClick = { onShowContractClicked(subscriptionState.billingUrl) },
                )
            }
        }

        // Other platforms get no state notice at all, not even the restore link, so changes to the
        // when branches below affect Google builds only.
        if (distributionPlatform == DistributionPlatform.GOOGLE) {
            // Branch order matters only for the sealed subtypes listed. A null state and every
            // unlisted state fall into the restore branch.
            when (subscriptionState) {
                is SubscriptionState.Cancelled -> {
                    // The pattern gives a Japanese year-month-day string with zero-padded month
                    // and day, using fixed Japan locale rules regardless of device locale. The
                    // formatter is created again on every recomposition of this branch.
                    val formatter = SimpleDateFormat("yyyy年MM月dd日", Locale.JAPAN)
                    val expiryDate = formatter.format(subscriptionState.expiryDate)
                    Text(
                        text = stringResource(ResourceIds.contractExpiryNotice, expiryDate),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                horizontal = Spacing.SIZE_16.size,
                                vertical = Spacing.SIZE_8.size,
                            ),
                        style = TypographyTokens.bodyText().copy(
                            color = ContentColorTokens.textColor(),
                        ),
                    )
                }

                is SubscriptionState.PaymentIssueState.OnHold -> {
                    // The handler is read inside this branch because CompositionLocals must be
                    // read during composition; the click lambda only captures it. The empty
                    // trailing block is what openUriOrElse runs as its fallback.
                    val uriHandler = LocalUriHandler.current
                    PaymentDescriptionClickableText(
                        leadingText = stringResource(ResourceIds.onHoldDescriptionLeading),
                        linkText = stringResource(ResourceIds.paymentIssueLink),
                        annotationValue = subscriptionState.billingUrl,
                        trailingText = stringResource(ResourceIds.onHoldDescriptionTrailing),
                        onClick = { uriHandler.openUriOrElse(it) { } },
                    )
                }

                is SubscriptionState.PaymentIssueState.InGracePeriod -> {
                    val uriHandler = LocalUriHandler.current
                    PaymentDescriptionClickableText(
                        leadingText = stringResource(ResourceIds.gracePeriodDescriptionLeading),
                        linkText = stringResource(ResourceIds.paymentIssueLink),
                        annotationValue = subscriptionState.billingUrl,
                        trailingText = stringResource(ResourceIds.gracePeriodDescriptionTrailing),
                        onClick = { uriHandler.openUriOrElse(it) { } },
                    )
                }

                else -> {
                    // The restore callback takes no argument, so the annotation value passed here
                    // is never read. A tap only needs to land inside the annotated range to
                    // trigger it.
                    PaymentDescriptionClickableText(
                        leadingText = stringResource(ResourceIds.restoreDescriptionLeading),
                        linkText = stringResource(ResourceIds.restoreLink),
                        annotationValue = "",
                        trailingText = stringResource(ResourceIds.restoreDescriptionTrailing),
                        onClick = { onPurchaseRestoreClicked() }
                    )
                }
            }
        }
    }
}

/**
 * The helper itself uses only stable text APIs; the opt-in marker only allows use of the
 * experimental text API.
 */
@OptIn(androidx.compose.ui.text.ExperimentalTextApi::class)
@Composable
private fun PaymentDescriptionClickableText(
    leadingText: String,
    linkText: String,
    annotationValue: String,
    trailingText: String,
    onClick: (String) -> Unit,
) {
    // Builds leading text, then the link, then trailing text. Only the link span carries the
    // annotation, styled in the accent link color and bold, so it is the only tappable region.
    val annotatedText = buildAnnotatedString {
        append(leadingText)
        // The annotation covers exactly the link text. For example, with a 3-character leading
        // text and a 3-character link, it spans offsets 3 to 6.
        withAnnotation(tag = "annotation", annotation = annotationValue) {
            withStyle(
                style = SpanStyle(
                    color = AccentColors.linkColor(),
                    fontWeight = FontWeight.W700,
                ),
            ) {
                append(linkText)
            }
        }
        append(trailingText)
    }
    // The tap offset is used as a zero-width query range, so only annotations covering that
    // character match. In the example, a tap at offset 4 calls onClick with the annotation item,
    // while a tap at offset 1 finds nothing and does nothing.
    ClickableText(
        text = annotatedText,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = Spacing.SIZE_16.size,
                vertical = Spacing.SIZE_8.size,
            ),
        style = TypographyTokens.bodyText().copy(
            color = ContentColorTokens.textColor(),
        ),
        onClick = { offset ->
            annotatedText.getStringAnnotations(
                tag = "annotation",
                start = offset,
                end = offset,
            ).firstOrNull()?.let { annotation ->
                onClick(annotation.item)
            }
        },
    )
}
