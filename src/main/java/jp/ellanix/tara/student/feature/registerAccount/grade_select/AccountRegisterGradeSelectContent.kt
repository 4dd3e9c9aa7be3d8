/*
 * Builds the Compose screen where a student picks a grade during account registration. The public
 * composable owns the bottom-sheet state and a saveable open flag. A dropdown tap logs a button
 * event and opens the sheet, and each grade item in the sheet calls the sheet's done callback
 * before reporting the chosen grade upward. The private overload lays out the app bar, a footer
 * button that is enabled only once a grade is selected, and a body form that appears only when the
 * grade list has loaded and no error is present. GradeSelectDropdown draws the chosen grade, an
 * optional birthday range, the elementary help link and fixed captions.
 */
package jp.ellanix.tara.student.feature.registerAccount.grade_select

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.appbar.AppBar
import app.ui.button.MainButton
import app.elbetia.CommonComposables
import app.elbetia.JuniorHighScaffold
import app.elbetia.ModalBottomSheetComposableUtils
import inputbox.DropdownInputBox
import app.ui.brand.painterResource as iconPainter
import resources.R
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import jp.ellanix.tara.core.logger.AnalyticsLogger
import jp.ellanix.tara.core.logger.FirebaseAnalyticsComponent
import jp.ellanix.tara.core.schema.DistributionPlatform
import jp.ellanix.tara.core.schema.aya.AccountRegisterGrade
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon
import jp.ellanix.tara.original.common.designSystem.token.AccentColors
import jp.ellanix.tara.original.common.designSystem.token.BoldTypography
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.BorderColors
import jp.ellanix.tara.original.common.designSystem.token.TextColors as CaptionColors
import jp.ellanix.tara.original.common.designSystem.token.IconColors
import jp.ellanix.tara.original.common.designSystem.token.Iconography.Sizing
import jp.ellanix.tara.original.common.designSystem.token.TextColors as NoteColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens as RegularTypography
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.SurfaceColors
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.student.feature.registerAccount.AccountRegisterComposables

@Composable
internal fun AccountRegisterGradeSelectContent(
    viewState: GradeSelectViewModel.ViewState,
    onGradeSelected: (AccountRegisterGrade) -> Unit,
    onOpenRecommendedEnvironmentClicked: (String) -> Unit,
    onNextClicked: () -> Unit,
    onBackClick: () -> Unit,
    onRetryClicked: () -> Unit,
) {
    // The sheet state is remembered at this level so it stays the same across recompositions while
    // the sheet opens and closes.
    val bottomSheetState = ModalBottomSheetComposableUtils.rememberGeneralModalBottomSheetState()
    // This flag alone decides whether the sheet is composed. rememberSaveable keeps an open sheet
    // open across configuration changes.
    var isExpanded by rememberSaveable { mutableStateOf(false) }
    // Delegates layout to the private overload. onGradeSelected is not passed down because a grade
    // can only be chosen inside the sheet below, and the dropdown tap is turned into the
    // logging-and-open lambda.
    AccountRegisterGradeSelectContent(
        viewState = viewState,
        onOpenRecommendedEnvironmentClicked = onOpenRecommendedEnvironmentClicked,
        onDropdownClick = {
            AnalyticsLogger.logScreenComponentEvent(gradeSelectScreenName(), FirebaseAnalyticsComponent.BUTTON, "grade")
            isExpanded = true
        },
        onNextClicked = onNextClicked,
        onBackClick = onBackClick,
        onRetryClicked = onRetryClicked
    )

    // The sheet leaves composition as soon as onDismiss resets the flag to false.
    if (isExpanded) {
        ModalBottomSheetComposableUtils.bottomSheet(
            sheetState = bottomSheetState,
            title = stringResource(R.string.gradeSelect_all_gradeSelect_text_grade),
            onDismiss = { isExpanded = false },
            buttonArea = null,
            lazyListContent = { scope, onDone ->
                viewState.gradeList?.let { gradeList ->
                    addGradeItems(scope, gradeList) { grade ->
                        onDone()
                        // onDone runs first, so the sheet's own completion step happens before the
                        // selection reaches the caller.
                        onGradeSelected(grade)
                    }
                }
            }
        )
    }
}

@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
@Composable
private fun AccountRegisterGradeSelectContent(
    viewState: GradeSelectViewModel.ViewState,
    onOpenRecommendedEnvironmentClicked: (String) -> Unit,
    onDropdownClick: () -> Unit,
    onNextClicked: () -> Unit,
    onBackClick: () -> Unit,
    onRetryClicked: () -> Unit,
) {
    // Scaffold slots: the app bar's back icon calls onBackClick, and the bottom bar stays visible
    // in every state, including loading and error.
    JuniorHighScaffold(
        topBar = {
            AppBar.Compact(
                stringResource(R.string.gradeSelect_title),
                AppBar.NavigationIcon.Back(onBackClick)
            )
        },
        bottomBar = {
            Surface(
                color = SurfaceColors.primary
            ) {
                // navigationBarsPadding lifts the divider and button above the system navigation
                // bar.
                Column(modifier = Modifier.navigationBarsPadding()) {
                    Border.Divider.Line(
                        Modifier.fillMaxWidth(),
                        BorderColors.light
                    )
                    // Enabled state comes from viewState.isGradeSelected, so onNextClicked cannot
                    // fire until a grade is chosen.
                    MainButton.Primary.Large(
                        modifier = Modifier
                            .padding(Spacing.SIZE_16.size)
                            .fillMaxWidth(),
                        label = stringResource(R.string.gradeSelect_all_footer),
                        enabled = viewState.isGradeSelected,
                        onClick = onNextClicked
                    )
                }
            }
        }
    ) { innerPadding ->

        if (viewState.gradeList != null && viewState.throwable == null) {
            // Modifier order matters: innerPadding is applied before scrolling, so content clears
            // the bars. The 16/24 spacing comes after verticalScroll, so it scrolls with the
            // content. testTagsAsResourceId exposes the "column" tag as a resource id for UI
            // automation.
            Column(
                modifier = Modifier
                    .padding(innerPadding)
                    .fillMaxSize()
                    .semantics { testTagsAsResourceId = true }
                    .testTag("column")
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = Spacing.SIZE_16.size, vertical = Spacing.SIZE_24.size),
                verticalArrangement = Arrangement.spacedBy(Spacing.SIZE_24.size),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The stepper and the notice text appear only for the GOOGLE distribution
                // platform. On other platforms the form starts directly with the dropdown.
                if (viewState.distributionPlatform == DistributionPlatform.GOOGLE) {
                    AccountRegisterComposables.stepper(count = 0)
                    Text(
                        text = stringResource(R.string.gradeSelect_all_text_googleNotice),
                        style = BoldTypography.title.copy(color = TextColors.primary)
                    )
                }
                // visible is true only for the elementary screen kind, and it controls just the
                // help-link caption. The dropdown itself is always shown.
                GradeSelectDropdown(
                    visible = viewState.screenKind == ScreenKindEnum.elementary,
                    selectedGrade = viewState.selectedGrade,
                    onClick = onDropdownClick,
                    onUrlClick = onOpenRecommendedEnvironmentClicked,
                )
            }
        }
        // This check is independent of the form condition, so if gradeList is present while
        // isLoading is true, the loading indicator and the form are composed together.
        if (viewState.isLoading) {
            CommonComposables.Loading()
        }
        // A non-null throwable hides the form through the condition above and shows the error
        // view, whose retry goes straight to onRetryClicked.
        viewState.throwable?.let { throwable ->
            CommonComposables.Error(
                throwable = throwable,
                onRetryClicked = onRetryClicked
            )
        }
    }
}

/**
 * Renders the whole caption as one clickable text. The click offset is ignored, so a tap anywhere
 * on it passes the same fixed help-article address to onUrlClick.
 */
@Composable
private fun ForElementaryCaption(
    onUrlClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The string is a single plain append with no annotations, so there are no per-range link
    // spans to look up.
    val annotatedText = buildAnnotatedString {
        append(stringResource(id = R.string.gradeSelect_all_text_captionElementaryTop))
    }
    ClickableText(
        text = annotatedText,
        modifier = modifier,
        style = BoldTypography.body.copy(color = AccentColors.primary),
        onClick = {
            onUrlClick("https://help.example/faq/article/000002249")
        },
    )
}

@Composable
private fun GradeSelectDropdown(
    visible: Boolean,
    selectedGrade: AccountRegisterGrade?,
    onClick: () -> Unit,
    onUrlClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier.fillMaxWidth()) {
        // The second argument reflects whether a grade has been selected, and the third is always
        // true.
        AccountRegisterComposables.title(
            stringResource(R.string.gradeSelect_all_text_gradeSelect),
            selectedGrade != null,
            true
        )
        // value is null until a grade is chosen, so the box then has only the hint to show.
        DropdownInputBox(
            modifier = Modifier
                .padding(top = Spacing.SIZE_8.size),
            hint = stringResource(R.string.gradeSelect_all_placeholder),
            value = selectedGrade?.label,
            onClick = onClick,
        )
        // The birthday line needs both bounds to be present and non-empty. For example, a grade
        // whose lower bound is set but whose upper bound is an empty string shows no range text.
        if (
            selectedGrade != null &&
            !selectedGrade.birthdayLower.isNullOrEmpty() &&
            !selectedGrade.birthdayUpper.isNullOrEmpty()
        ) {
            // The condition above already rules out null for both bounds, so these checkNotNull
            // calls cannot throw here.
            val birthdayRange = stringResource(
                R.string.gradeSelect_all_text_birthday,
                checkNotNull(selectedGrade.birthdayLower),
                checkNotNull(selectedGrade.birthdayUpper)
            )

            Text(
                text = buildAnnotatedString {
                    // Both span styles use the secondary text color. The range uses the bold
                    // typography so it stands out between the regular-weight prefix and suffix.
                    val baseStyle = RegularTypography.body.copy(color = TextColors.secondary).toSpanStyle()
                    val rangeStyle = BoldTypography.body.copy(color = TextColors.secondary).toSpanStyle()
                    withStyle(baseStyle) {
                        append(stringResource(id = R.string.gradeSelect_all_text_birthdayPrefix))
                        // The range span is nested inside the base span, so it inherits the base
                        // attributes and overrides them with the bold style.
                        withStyle(rangeStyle) {
                            append(birthdayRange)
                        }
                        append(stringResource(id = R.string.gradeSelect_all_text_birthdaySuffix))
                    }
                },
                modifier = Modifier
                    .padding(top = Spacing.SIZE_8.size)
                    .semantics {
                        // The tag lets UI tests find the birthday line, which exists only when a
                        // grade with both bounds is selected.
                        testTag = "birthdayRangeText"
                    }
            )
        }
        // The help link is composed only when the caller passes visible as true, which happens
        // only on the elementary screen.
        if (visible) {
            ForElementaryCaption(
                onUrlClick = onUrlClick,
                modifier = Modifier.padding(
                    top = Spacing.SIZE_16.size
                )
            )
        }

        // The tick icon has a null content description, so accessibility services read only the
        // caption text beside it.
        Row(
            modifier = Modifier.padding(top = Spacing.SIZE_24.size),
            horizontalArrangement = Arrangement.spacedBy(Spacing.SIZE_8.size),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                painter = iconPainter(JuniorHighIcon.tick),
                contentDescription = null,
                modifier = Modifier.size(Sizing.SIZE_20.size),
                tint = IconColors.primary
            )
            Text(
                text = stringResource(id = R.string.gradeSelect_all_text_captionBottom),
                style = BoldTypography.caption.copy(color = CaptionColors.primary)
            )
        }

        // This note is unconditional and appears below the form whatever grade is selected.
        Text(
            text = stringResource(R.string.gradeSelect_all_text_bottomCaption),
            modifier = Modifier
                .padding(top = Spacing.SIZE_8.size),
            style = RegularTypography.caption.copy(color = NoteColors.primary)
        )
    }
}
