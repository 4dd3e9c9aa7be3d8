/*
 * Renders a page-range settings screen from a ViewState. The public entry forwards every callback
 * to a private content composable. That composable builds a scaffold whose app bar has only a
 * close action. When content is present, the body shows optional validation messages, a scrolling
 * list of a schoolbook header, page-range rows and an add button, then a register button below a
 * divider. The error handling and loading indicator come after that block in the same scaffold
 * body. No state is held here: every user action leaves through the lambdas or
 * PageRangeItemCallback, and the screen changes only when a new ViewState is passed in.
 */
package galsaFen.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.em
import app.appbar.AppBar
import app.ui.button.MainButton as FilledButtons
import app.ui.button.PrimaryTextButton as TextButtons
import app.elbetia.JuniorHighScaffold as AppScaffold
import app.elbetia.CommonComposables as CommonComponents
import app.apollo.adapters.SchoolbookInfoFragment
import app.ui.brand.painterResource as iconPainter
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.BackgroundColors as BackgroundColor
import jp.ellanix.tara.original.common.designSystem.token.BodyTypography
import jp.ellanix.tara.original.common.designSystem.token.CaptionTypography
import jp.ellanix.tara.original.common.designSystem.token.Iconography
import jp.ellanix.tara.original.common.designSystem.token.DividerColors as LineColor
import jp.ellanix.tara.original.common.designSystem.token.Dividers as Separator
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors as TextColor
import jp.ellanix.tara.original.common.ui.design_component.component.card.toSubjectIcon
import jp.ellanix.tara.original.feature.alnoVio.galsaFen.GalsaFenViewModel.GalsaFenError
import jp.ellanix.tara.original.feature.alnoVio.galsaFen.GalsaFenViewModel.ViewState
import alnoVio.galsaFen.AlnoVioGalsaFenData
import resource.Strings
import validation.ValidationError
import window.currentWindowInfo

/**
 * Stateless wrapper with no logic of its own, so it holds no state across recompositions.
 */
@Composable
fun AlnoVioGalsaFenScreen(
    viewState: ViewState,
    pageRangeItemCallback: PageRangeItemCallback,
    onClickAddPageRange: () -> Unit,
    onRegisterClicked: () -> Unit,
    onClose: () -> Unit,
    onRetryClicked: () -> Unit,
    onDismissErrorDialog: () -> Unit,
    onRetryRegisterClicked: () -> Unit,
) {
    // Arguments are passed by name, so their order here differs from the parameter order without
    // any effect.
    AlnoVioGalsaFenContent(
        viewState = viewState,
        pageRangeItemCallback = pageRangeItemCallback,
        onRetryClicked = onRetryClicked,
        onRegisterClicked = onRegisterClicked,
        onClose = onClose,
        onRetryRegisterClicked = onRetryRegisterClicked,
        onClickAddPageRange = onClickAddPageRange,
        onDismissErrorDialog = onDismissErrorDialog,
    )
}

@Composable
private fun AlnoVioGalsaFenContent(
    viewState: ViewState,
    pageRangeItemCallback: PageRangeItemCallback,
    onRetryClicked: () -> Unit,
    onRegisterClicked: () -> Unit,
    onClose: () -> Unit,
    onRetryRegisterClicked: () -> Unit,
    onClickAddPageRange: () -> Unit,
    onDismissErrorDialog: () -> Unit,
) {
    // If content or its alnoVioKind is null, the title falls back to an empty string and the whole
    // body column below is skipped. The error and loading branches are still evaluated in that
    // case.
    AppScaffold(
        topBar = {
            AppBar.compactAppBar(
                title = viewState.content?.alnoVioKind?.let { stringResource(Strings.page_range_setting_title, it.name) } ?: "",
                navigationIcon = AppBar.NavigationIcon.Close(onClose),
            )
        },
    ) { innerPadding ->
        viewState.content?.let { content ->
            Column(
                modifier = Modifier.fillMaxSize().padding(innerPadding),
            ) {
                // Read once into a local so that the check and the use below see the same value
                // and the compiler can treat it as non-null inside the block.
                val validationError = viewState.validationError
                // Both null and empty skip the message block entirely.
                if (!validationError.isNullOrEmpty()) {
                    ValidationError(
                        errorMessages = validationError,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = Spacing.SIZE_16.size,
                                top = Spacing.SIZE_24.size,
                                end = Spacing.SIZE_16.size,
                            ),
                    )
                }

                // weight(1F) gives the list whatever height the validation block and the button
                // area leave, so the register button stays at the bottom while the list scrolls.
                PageRanges(
                    data = content,
                    pageRangeItemCallback = pageRangeItemCallback,
                    onClickAddPageRange = onClickAddPageRange,
                    modifier = Modifier
                        .padding(top = Spacing.SIZE_24.size)
                        .fillMaxWidth()
                        .weight(1F),
                )

                // Divider between the scrolling list and the fixed button area.
                Separator.Horizontal.Line(Modifier.fillMaxWidth(), LineColor.default)

                // The base background covers only the button area, not the list above it.
                Column(
                    modifier = Modifier.background(BackgroundColor.base),
                ) {
                    FilledButtons.Primary.large(
                        modifier = Modifier.padding(Spacing.SIZE_16.size).fillMaxWidth(),
                        text = stringResource(Strings.page_range_setting_register),
                        onClick = onRegisterClicked,
                    )
                }
            }
        }

        // This branch is independent of content. A load error shows the common error view with a
        // plain retry, while a register error shows a dialog offering dismiss or a register retry.
        // Any other error subtype draws nothing.
        viewState.error?.let { error ->
            when (error) {
                is GalsaFenError.GetAlnoVioGalsaFenError -> {
                    CommonComponents.Error(
                        throwable = error.throwable,
                        onRetryClicked = onRetryClicked,
                    )
                }
                is GalsaFenError.RegisterAlnoVioGalsaFenError -> {
                    CommonComponents.GeneralErrorDialog(
                        throwable = error.throwable,
                        onDismiss = onDismissErrorDialog,
                        onRetry = onRetryRegisterClicked,
                    )
                }
                else -> Unit
            }
        }

        // Checked separately from content and error, so the indicator can appear alongside either
        // of them.
        if (viewState.isLoading) {
            CommonComponents.LoadingIndicator()
        }
    }
}

/**
 * The default padding is derived from the current window width class at composition time. The only
 * call site here does not pass it, so the header and every row share this value.
 */
@Composable
private fun PageRanges(
    data: AlnoVioGalsaFenData,
    pageRangeItemCallback: PageRangeItemCallback,
    onClickAddPageRange: () -> Unit,
    modifier: Modifier = Modifier,
    contentPadding: PageRangeHorizontalPadding = PageRangeHorizontalPadding.ofWidthSizeClass(currentWindowInfo().sizeClass.widthClass),
) {
    LazyColumn(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.SIZE_8.size),
    ) {
        // The header item is added only when every link in this chain is non-null. Otherwise the
        // list starts directly with the page ranges.
        val schoolbookInfo = data.mySchoolbookSeries.onSchoolbookSeries?.schoolbookInfoFragment
        if (schoolbookInfo != null) {
            item {
                SchoolbookInfo(schoolbookInfo, contentPadding)
            }
        }

        val pageRangeInputs = data.pageRangeInputs
        // Items have no explicit key, so they are identified by position. The index is also handed
        // to PageRangeItem together with the shared callback.
        itemsIndexed(pageRangeInputs) { index, pageRangeInput ->
            PageRangeItem(pageRangeInput, index, contentPadding, pageRangeItemCallback)
            // The extra spacer sits inside the item, on top of the list's spacedBy gap. With three
            // rows, it follows rows 0 and 1 but not row 2.
            if (index < data.pageRangeInputs.lastIndex) {
                Spacer(modifier = Modifier.size(Spacing.SIZE_4.size))
            }
        }

        // The add button is always the last item and appears only while canAddPageRange is true.
        if (data.canAddPageRange) {
            item {
                TextButtons.CenterTextButtons.small(
                    text = stringResource(Strings.page_range_setting_add),
                    icon = JuniorHighIcon.add,
                    onClick = onClickAddPageRange,
                )
            }
        }
    }
}

/**
 * Draws a single header row: the subject icon and name on the start side, and the publisher and
 * book name pushed to the end.
 */
@Composable
private fun SchoolbookInfo(
    schoolbookInfo: SchoolbookInfoFragment,
    contentPadding: PageRangeHorizontalPadding,
) {
    Row(
        modifier = Modifier.padding(horizontal = contentPadding.value),
        horizontalArrangement = Arrangement.spacedBy(Spacing.SIZE_8.size),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon is chosen from the subject code; the null contentDescription leaves it out of
        // accessibility services.
        Image(
            painter = iconPainter(schoolbookInfo.subject.code.toSubjectIcon()),
            contentDescription = null,
            modifier = Modifier.size(Iconography.Sizing.SIZE_16.size),
        )
        Text(
            text = schoolbookInfo.subject.name,
            style = CaptionTypography.regular.copy(color = TextColor.primary, lineHeight = 1.5.em),
        )
        // This weighted spacer absorbs the free width, which pushes the following text to the end
        // edge.
        Spacer(modifier = Modifier.weight(1F))
        // The publisher name and the schoolbook name are joined with a single space.
        Text(
            text = schoolbookInfo.publisher.name + " " + schoolbookInfo.name,
            style = BodyTypography.regular.copy(color = TextColor.secondary, lineHeight = 1.5.em),
        )
    }
}
