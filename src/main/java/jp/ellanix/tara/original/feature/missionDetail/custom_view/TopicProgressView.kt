/*
 * Draws a circular topic progress indicator: a filled disc, a full-circle stroke track, a progress
 * arc from the top sweeping clockwise in proportion to a percentage, and three dots across the
 * middle. onSizeChanged derives the stroke width, dot radius and the arc and dot rectangles from
 * the view size, and onDraw reads them together with topicProgress. Colours switch from gray to
 * the accent set once progress is above zero. Assigning topicProgress redraws the view, and its
 * setter is kept from code shrinking so it can be reached by name.
 */
package jp.ellanix.tara.original.feature.missionDetail.custom_view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.Keep
import androidx.core.content.ContextCompat
import app.resources.R

class TopicProgressView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : View(
            context,
            attrs,
            defStyleAttr,
        ) {
        // Paints are created once and only recoloured or resized in their getters, so onDraw
        // allocates no new Paint objects.
        private val progressForegroundPaint =
            Paint().apply {
                isAntiAlias = true
                style = Paint.Style.STROKE
                strokeCap = Paint.Cap.ROUND
                strokeMiter
            }
        private val progressBackgroundPaint =
            Paint().apply {
                isAntiAlias = true
                // This track colour is fixed at construction; only its stroke width is updated
                // later.
                color = ContextCompat.getColor(context, R.color.topic_progress_value_gray)
                style = Paint.Style.STROKE
            }
        private val dotPaint =
            Paint().apply {
                isAntiAlias = true
                style = Paint.Style.FILL
            }
        private val backgroundPaint =
            Paint().apply {
                isAntiAlias = true
                style = Paint.Style.FILL
            }

        private val dotBounds = RectF()
        private val arcBounds = RectF()
        private var dotRadius: Float = 0f
        private var progressStrokeWidth: Float = 0f

        // Every assignment redraws, even with an unchanged value.
        @set:Keep
        var topicProgress: Float = 0f
            set(value) {
                field = value
                invalidate()
            }

        var animated: Boolean = false

        // Read on every draw: any positive progress gives colorAccent_alpha30, while zero or a
        // negative value gives the gray background.
        private val backgroundColor: Int
            get() =
                ContextCompat.getColor(
                    context,
                    if (topicProgress > 0) R.color.colorAccent_alpha30 else R.color.topic_progress_background_gray,
                )

        private fun getBackgroundPaint(): Paint {
            backgroundPaint.color = backgroundColor
            return backgroundPaint
        }

        private fun getDotPaint(): Paint {
            dotPaint.color = progressForegroundColor
            return dotPaint
        }

        private fun getProgressBackgroundPaint(): Paint {
            progressBackgroundPaint.strokeWidth = progressStrokeWidth
            return progressBackgroundPaint
        }

        private val progressForegroundColor: Int
            get() =
                ContextCompat.getColor(
                    context,
                    if (topicProgress > 0) R.color.colorAccent else R.color.topic_progress_foreground_gray,
                )

        private fun getProgressForegroundPaint(): Paint {
            progressForegroundPaint.color = progressForegroundColor
            progressForegroundPaint.strokeWidth = progressStrokeWidth
            return progressForegroundPaint
        }

        // Draw order matters: the disc, then the track stroke over it, then the arc over the
        // track, then the dots on top.
        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            val rx = arcBounds.centerX()
            val ry = arcBounds.centerY()
            // The circles use half the arc rectangle's height, while drawArc follows the whole
            // rectangle, so a non-square view draws the arc as an oval.
            val radius = arcBounds.height() / 2
            canvas.drawCircle(rx, ry, radius, getBackgroundPaint())
            canvas.drawCircle(rx, ry, radius, getProgressBackgroundPaint())
            // 270 degrees is twelve o'clock; progress 25 sweeps 25 * 360 / 100 = 90 degrees
            // clockwise, and 100 closes the circle.
            canvas.drawArc(
                arcBounds,
                270f,
                topicProgress * 360 / 100,
                false,
                getProgressForegroundPaint(),
            )
            // dotBounds has zero height, so its top is the vertical middle, and the three dots sit
            // at its left edge, centre and right edge.
            canvas.drawCircle(dotBounds.left, dotBounds.top, dotRadius, getDotPaint())
            canvas.drawCircle(dotBounds.centerX(), dotBounds.top, dotRadius, getDotPaint())
            canvas.drawCircle(dotBounds.right, dotBounds.top, dotRadius, getDotPaint())
        }

        override fun onSizeChanged(
            w: Int,
            h: Int,
            oldw: Int,
            oldh: Int,
        ) {
            super.onSizeChanged(w, h, oldw, oldh)

            // Stroke width and dot radius scale with the view width.
            progressStrokeWidth = w * (3f / 40f)
            // For w = 160 the stroke is 12 wide and each dot has radius 7.
            dotRadius = w * (7f / 160f)

            // The stroke is centred on the path, so insetting by half its width keeps it inside
            // the padding; for 160 by 160 with no padding, arcBounds runs from 6 to 154.
            val inset = progressStrokeWidth * 0.5f
            arcBounds.set(
                paddingLeft + inset,
                paddingTop + inset,
                w - paddingRight - inset,
                h - paddingBottom - inset,
            )

            val contentWidth = w - paddingLeft - paddingRight
            val contentHeight = h - paddingTop - paddingBottom

            // For a content width of 160 the inset is 51, placing the dots at x = 51, 80 and 109
            // on the line y = 80.
            val dotInset = contentWidth * 0.31875f
            dotBounds.set(
                paddingLeft + dotInset,
                paddingTop + (contentHeight * 0.5f),
                w - paddingRight - dotInset,
                paddingTop + (contentHeight * 0.5f),
            )

            // Requests a redraw with the new geometry.
            invalidate()
        }
    }
