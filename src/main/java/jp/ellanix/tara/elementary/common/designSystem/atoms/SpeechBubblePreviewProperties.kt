/*
 * Builds sample inputs for previewing SpeechBubbleAlt: one inner list for each pair of size and
 * text alignment, each list holding one entry per direction.
 */
package jp.ellanix.tara.elementary.common.designSystem.atoms

private data class SpeechBubblePreviewProperties(
    val text: String,
    val size: SpeechBubbleAlt.Size,
    val direction: SpeechBubbleAlt.Direction,
    val textAlign: SpeechBubbleAlt.TextAlign,
)

/**
 * The sample text contains a line break, so every combination shows two lines of text.
 */
private val previewProperties = buildList {
    for (size in SpeechBubbleAlt.Size.entries) {
        for (textAlign in SpeechBubbleAlt.TextAlign.entries) {
            add(
                SpeechBubbleAlt.Direction.entries.map { direction ->
                    SpeechBubblePreviewProperties(
                        text = "ラベル\nテキスト",
                        size = size,
                        direction = direction,
                        textAlign = textAlign,
                    )
                },
            )
        }
    }
}
