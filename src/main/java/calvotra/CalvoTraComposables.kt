/*
 * Renders a drawing board made of two layers: fixed stamps built from today's date and the day's
 * study data, and above them a canvas where the user taps to place stamp images or drags to draw
 * pen strokes. CalvoTraBody puts both layers in a BoxWithConstraints so the fixed stamps can size
 * themselves to the space available. The canvas does not store finished decorations itself; it
 * passes each one to a callback and draws whatever child and parent lists the caller supplies, so
 * the caller owns that state. Only the stroke still being drawn is kept locally.
 */
package calvotra

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import drawing.DrawCommand
import app.designsystem.painterResource as iconPainter
import jp.ellanix.tara.elementary.common.designSystem.ElementaryIcon
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.RadiusTokens
import jp.ellanix.tara.elementary.feature.calvoTra.CalvoTraStep
import jp.ellanix.tara.elementary.feature.calvoTra.CalvoTraState
import jp.ellanix.tara.elementary.feature.calvoTra.InputMode
import java.time.DayOfWeek
import kotlin.math.min
import kotlinx.datetime.LocalDate
import fragment.RootValue
import app.elementary.ui.relativePosition as offsetByFraction

/**
 * Places the date, lesson icon, lesson count, streak and study-time stamps, each with its own
 * offset, tilt and the shared scale.
 */
@Composable
private fun drawDefaultStamps(
    scope: BoxWithConstraintsScope,
    data: RootValue,
    today: LocalDate,
) {
    // Both offsetByFraction and scaleGraphicsLayer take this one size, so every stamp is
    // positioned and scaled against the same box.
    val parentSize = DpSize(scope.maxWidth, scope.maxHeight)
    val dayOfWeekLabel = today.dayOfWeek.dayOfWeekLabel()
    DateView(
        today.dayOfMonth,
        today.monthNumber,
        today.year,
        dayOfWeekLabel,
        Modifier
            .offsetByFraction(0.05f, 0.1f, parentSize)
            .scaleGraphicsLayer(parentSize),
    )
    // The icon changes depending on whether a lesson was mastered today or only completed.
    val iconRes = if (data.existsMasteredElementaryLessonToday) {
        ElementaryIcon.lesson_mastered_shadowed
    } else {
        ElementaryIcon.lesson_completed_shadowed
    }
    Image(
        painter = iconPainter(iconRes),
        contentDescription = null,
        modifier = Modifier
            .size(120.dp)
            .offsetByFraction(0.1f, 0.4f, parentSize)
            .scaleGraphicsLayer(parentSize),
    )
    TotalLessonStamp(
        data.myElementaryDailyDrataVia.completedLessonCount,
        Modifier
            .offsetByFraction(0.07f, 0.62f, parentSize)
            .rotate(-10f)
            .scaleGraphicsLayer(parentSize),
    )
    ConsecutiveRecordStamp(
        data.studyStreak.currentDays,
        Modifier
            .offsetByFraction(0.75f, 0.05f, parentSize)
            .rotate(7f)
            .scaleGraphicsLayer(parentSize),
    )
    // Converts elapsed seconds to minutes before display, e.g. 600 s becomes 10.
    val timerText = data.myElementaryDailyDrataVia.elapsedSec / 60
    TotalTimeStamp(
        timerText,
        Modifier
            .offsetByFraction(0.8f, 0.5f, parentSize)
            .rotate(-8f)
            .scaleGraphicsLayer(parentSize),
    )
}

// Scales content laid out for a 980x560 dp area so that it fits into the given size.
private fun Modifier.scaleGraphicsLayer(size: DpSize): Modifier = this.graphicsLayer {
    // Every stamp offset and size in drawDefaultStamps is designed for this reference area.
    val baseSize = DpSize(980.dp, 560.dp)
    val widthScale = size.width.value / baseSize.width.value
    val heightScale = size.height.value / baseSize.height.value

    // Taking the smaller factor keeps the aspect ratio and makes content fit both ways: a 490x560
    // dp area gives 0.5 and 1.0, so the scale is 0.5.
    val scale = min(widthScale, heightScale)

    this.scaleX = scale
    this.scaleY = scale
    // Pivoting at the top-left keeps each stamp anchored at its offset; a centre pivot would pull
    // shrunken stamps away from their set positions.
    this.transformOrigin = TransformOrigin(
        pivotFractionX = 0f,
        pivotFractionY = 0f
    )
}

@Composable
private fun drawDrawingCanvas(
    calvoTraState: CalvoTraState,
    childDecoration: List<DrawCommand>,
    parentDecoration: List<DrawCommand>,
    addChildDecoration: (DrawCommand) -> Unit,
    addParentDecoration: (DrawCommand) -> Unit,
) {
    // Holds the stroke being drawn; it is held in state so replacing it makes the Canvas redraw
    // while dragging.
    var strokePath by remember { mutableStateOf(Path()) }

    // Bitmaps are loaded from the resource ids currently in the state, so a change of stamp choice
    // changes what the next tap places.
    val childStamp = ImageBitmap.imageResource(
        id = calvoTraState.childStampDrawableRes,
    )
    val parentStamp = ImageBitmap.imageResource(
        id = calvoTraState.parentStampDrawableRes,
    )
    val modifier = Modifier
        .fillMaxSize()
        .pointerInput(
            calvoTraState.inputMode,
            calvoTraState.childStampDrawableRes,
            calvoTraState.parentStampDrawableRes,
        ) {
            // Outside the stamp modes, including when inputMode is null, no tap detector is
            // installed at all.
            if (calvoTraState.inputMode?.isStamp() != true) return@pointerInput
            // Stamps are placed as soon as the pointer is pressed
            detectTapGestures(
                onPress = { offset ->
                    when (calvoTraState.inputMode) {
                        InputMode.ChildStamp -> {
                            addChildDecoration(DrawCommand.Stamp(childStamp, offset))
                        }
                        InputMode.ParentStamp -> {
                            addParentDecoration(DrawCommand.Stamp(parentStamp, offset))
                        }
                        else -> Unit
                    }
                },
            )
        }
    // The stamp and pen detectors sit on the same modifier chain; each exits early outside its own
    // mode, so at most one of them is listening.
    Canvas(
        modifier = modifier.pointerInput(
            calvoTraState.inputMode,
            calvoTraState.childPenState.color,
            calvoTraState.childPenState.strokeWidth,
            calvoTraState.parentPenState.color,
            calvoTraState.parentPenState.strokeWidth,
        ) {
            // Pen drags are only detected in pen modes. The keys track both child and parent pen
            // settings, so the values read when a stroke ends stay current.
            if (calvoTraState.inputMode?.isPen() != true) return@pointerInput
            detectDragGestures(
                onDragStart = { offset ->
                    strokePath.moveTo(offset.x, offset.y)
                },
                onDragEnd = onDragEnd@{
                    // The mode is checked again here to decide which callback gets the stroke and
                    // which pen settings go with it.
                    when (calvoTraState.inputMode) {
                        InputMode.ChildPen -> {
                            addChildDecoration(
                                DrawCommand.Pen(
                                    strokePath,
                                    calvoTraState.childPenState.color,
                                    calvoTraState.childPenState.strokeWidth.width,
                                )
                            )
                        }
                        InputMode.ParentPen -> {
                            addParentDecoration(
                                DrawCommand.Pen(
                                    strokePath,
                                    calvoTraState.parentPenState.color,
                                    calvoTraState.parentPenState.strokeWidth.width,
                                )
                            )
                        }
                        else -> return@onDragEnd
                    }
                    // The finished Path object now belongs to the committed command; starting a
                    // fresh one stops the next onDragStart moveTo from changing a stroke that is
                    // already committed.
                    strokePath = Path()
                },
                onDragCancel = {
                    strokePath.reset()
                },
                onDrag = { change, _ ->
                    // A new Path instance is needed so that the state change triggers a redraw
                    strokePath = Path().apply {
                        // Copies the path so far into the new instance, then extends it to the
                        // pointer's current position.
                        addPath(strokePath)
                        lineTo(change.position.x, change.position.y)
                    }
                },
            )
        },
    ) {
        // Child decorations are drawn first and parent decorations over them, each in the order
        // they were added.
        for (command in childDecoration + parentDecoration) {
            if (command is DrawCommand.Stamp) {
                // Centres the stamp on the press point: a 100x80 bitmap pressed at (300, 200) gets
                // topLeft (250, 160).
                drawImage(
                    image = command.imageBitmap,
                    topLeft = command.offset - Offset(command.imageBitmap.width / 2f, command.imageBitmap.height / 2f),
                )
            } else if (command is DrawCommand.Pen) {
                // The stored width is in dp and is converted to pixels at draw time, so strokes
                // keep their size across screen densities.
                drawPath(
                    path = command.path,
                    color = command.color,
                    style = Stroke(width = command.strokeWidth.toPx()),
                )
            }
        }
        // Draws the unfinished stroke last, with the active pen's current settings, so it shows
        // above every committed decoration.
        when (calvoTraState.inputMode) {
            InputMode.ChildPen -> {
                drawPath(
                    path = strokePath,
                    color = calvoTraState.childPenState.color,
                    style = Stroke(width = calvoTraState.childPenState.strokeWidth.width.toPx()),
                )
            }
            InputMode.ParentPen -> {
                drawPath(
                    path = strokePath,
                    color = calvoTraState.parentPenState.color,
                    style = Stroke(width = calvoTraState.parentPenState.strokeWidth.width.toPx()),
                )
            }
            else -> Unit
        }
    }
}

@Composable
fun CalvoTraBody(
    calvoTraState: CalvoTraState,
    childDecoration: List<DrawCommand>,
    parentDecoration: List<DrawCommand>,
    data: RootValue,
    today: LocalDate,
    addChildDecoration: (DrawCommand) -> Unit,
    addParentDecoration: (DrawCommand) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The bottom corners are rounded only during the screenshot step; at every other step they
    // stay square, while the top corners are always rounded.
    val screenshotRound = if (calvoTraState.drawingStep == CalvoTraStep.TakeScreenshots) {
        RadiusTokens.rounded0
    } else 0.dp
    Surface(
        modifier = modifier.fillMaxSize(),
        shape = RoundedCornerShape(
            topStart = RadiusTokens.rounded0,
            topEnd = RadiusTokens.rounded0,
            bottomStart = screenshotRound,
            bottomEnd = screenshotRound,
        ),
        color = ElementaryColorPalette.swatch32,
    ) {
        // Gives drawDefaultStamps the constraints scope it needs to read the maximum width and
        // height.
        BoxWithConstraints {
            drawDefaultStamps(scope = this, data = data, today = today)
            // The canvas is composed after the fixed stamps, so it draws on top and receives the
            // pointer input.
            drawDrawingCanvas(
                calvoTraState = calvoTraState,
                childDecoration = childDecoration,
                parentDecoration = parentDecoration,
                addChildDecoration = addChildDecoration,
                addParentDecoration = addParentDecoration,
            )
        }
    }
}

/**
 * Maps each day of the week to the hiragana label that drawDefaultStamps passes to DateView.
 */
fun DayOfWeek.dayOfWeekLabel(): String {
    return when (this) {
        DayOfWeek.MONDAY -> "げつようび"
        DayOfWeek.TUESDAY -> "かようび"
        DayOfWeek.WEDNESDAY -> "すいようび"
        DayOfWeek.THURSDAY -> "もくようび"
        DayOfWeek.FRIDAY -> "きんようび"
        DayOfWeek.SATURDAY -> "どようび"
        DayOfWeek.SUNDAY -> "にちようび"
        else -> error("Invalid day of week")
    }
}
