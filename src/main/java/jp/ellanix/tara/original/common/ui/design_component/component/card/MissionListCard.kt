/*
 * Renders a clickable mission card for a list: a status thumbnail beside an optional subtitle and
 * a title of up to two lines, followed by a footer chosen by the mission's status. A tap anywhere
 * on the card reports missionId through onMissionClicked, while the thumbnail is handed the
 * optional primary and secondary callbacks separately. missionStatus drives every branch. Open
 * missions get accent-coloured text. A locked mission shows only a centred prerequisite notice.
 * Completed missions show a completed label, and any other status shows the remaining lesson
 * count. Every status except locked ends with a progress bar fed by completedLessons and
 * totalLessons.
 */
package jp.ellanix.tara.original.common.ui.design_component.component.card

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.res.stringResource
import app.resources.R
import jp.ellanix.tara.core.apolloSchema.type.MissionStatus
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.InfoColors
import jp.ellanix.tara.original.common.designSystem.token.Radius
import jp.ellanix.tara.original.common.designSystem.token.Shadow
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.SuccessColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import jp.ellanix.tara.original.common.designSystem.token.WarningColors
import jp.ellanix.tara.original.common.designSystem.token.clipToRadius
import jp.ellanix.tara.original.common.ui.design_component.atom.status.MissionStatus as MissionStatusAtom
import progress.ProgressIndicator

@Composable
fun MissionListCard(
    modifier: Modifier = Modifier,
    missionId: String,
    missionTypeName: String,
    missionName: String,
    subtitle: String?,
    completedLessons: Int,
    totalLessons: Int,
    imageUrl: String,
    missionStatus: MissionStatus,
    onMissionClicked: (id: String) -> Unit,
    onPrimaryAction: (() -> Unit)? = null,
    onSecondaryAction: (() -> Unit)? = null,
) {
    // The card's click handler passes the missionId captured from the parameters, so a list can
    // share one onMissionClicked lambda across all its cards.
    Card(
        modifier = modifier.fillMaxWidth(),
        shape = Radius.SIZE_6.radius,
        onClick = {
            onMissionClicked.invoke(missionId)
        },
        colors = CardDefaults.cardColors(
            contentColor = InfoColors.container(),
            containerColor = ChipColors.content(),
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = Shadow.SIZE_1.elevation),
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // This single padding wraps both the header row and the status footer, so they share
            // the same 16-unit inset.
            Column(modifier = Modifier.padding(Spacing.SIZE_16.size)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // The thumbnail is clipped to Radius.SIZE_4, a separate corner size from the
                    // card's own SIZE_6 shape.
                    Box(modifier = Modifier.clipToRadius(Radius.SIZE_4), contentAlignment = Alignment.TopStart) {
                        // The thumbnail also receives missionStatus and missionTypeName, so status
                        // and type are shown in the image area as well as in the text colours
                        // below.
                        MissionStatusAtom.Medium(imageUrl = imageUrl, missionStatus = missionStatus, missionTypeName = missionTypeName,
                            onClick = onPrimaryAction, onSecondaryClick = onSecondaryAction)
                    }
                    Column(modifier = Modifier.padding(start = Spacing.SIZE_16.size)) {
                        // With a null subtitle the title moves up to the top of the column and
                        // keeps only its 4-unit top padding.
                        if (subtitle != null) {
                            Text(
                                text = subtitle, style = TypographyTokens.bodyStyle.copy(color = if (missionStatus == MissionStatus.open) {
                                    InfoColors.accent()
                                } else {
                                    InfoColors.muted()
                                })
                            )
                        }
                        // Long mission names are cut after two lines with an ellipsis, which keeps
                        // the header height bounded in a list.
                        Text(
                            modifier = Modifier.padding(top = Spacing.SIZE_4.size),
                            text = missionName,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = TypographyTokens.titleStyle.copy(color = if (missionStatus == MissionStatus.open) {
                                // The same open-versus-other split as the subtitle applies here,
                                // using the container colour for open missions.
                                InfoColors.container()
                            } else {
                                InfoColors.muted()
                            })
                        )
                    }
                }
                // The locked branch replaces both the status line and the progress bar, so a
                // locked card never shows lesson counts.
                if (missionStatus == MissionStatus.locked) {
                    Text(
                        modifier = Modifier
                            .padding(top = Spacing.SIZE_16.size)
                            .fillMaxWidth(),
                        text = stringResource(R.string.please_complete_the_prerequisite_mission),
                        textAlign = TextAlign.Center,
                        style = ContentColorTokens.textStyle.copy(color = SuccessColors.accent())
                    )
                } else {
                    // Both completed statuses show the same label here, and the card text does not
                    // tell them apart.
                    if (missionStatus == MissionStatus.completed_confirmed || missionStatus == MissionStatus.completed_not_confirmed) {
                        Text(
                            modifier = Modifier.padding(top = Spacing.SIZE_8.size),
                            text = stringResource(R.string.completed_missions), style = TypographyTokens.bodyStyle.copy(color = WarningColors.accent())
                        )
                    } else {
                        // Remaining lesson count, with the number shown in bold
                        Text(
                            modifier = Modifier.padding(top = Spacing.SIZE_8.size),
                            text = buildAnnotatedString {
                                append("あと")
                                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                                    // The bold span holds the difference of the two counts. For
                                    // example, totalLessons 10 and completedLessons 3 give a bold
                                    // "7レッスン" between the plain "あと" and "で完了".
                                    append("${totalLessons - completedLessons}レッスン")
                                }
                                append("で完了")
                            }, style = ContentColorTokens.textStyle.copy(color = InfoColors.accent())
                        )
                    }
                    // This bar is reached for completed and in-progress missions alike. It
                    // receives the raw counts rather than a precomputed fraction.
                    ProgressIndicator.Large(
                        modifier = Modifier
                            .padding(top = Spacing.SIZE_8.size)
                            .fillMaxWidth(),
                        progress = completedLessons, total = totalLessons
                    )
                }
            }
        }
    }
}
