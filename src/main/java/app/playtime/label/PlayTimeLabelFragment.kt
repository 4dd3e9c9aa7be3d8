/*
 * Model for play-time label data: optional contents, each typed, with an Instruction video's
 * duration in milliseconds.
 */
package app.playtime.label

import A4.w_2

data class PlayTimeLabelFragment(
    val contents: List<Content>?
) : w_2.a_2 {
    data class Content(
        val __typename: String,
        val onInstruction: OnInstruction?
    )

    data class OnInstruction(
        val video: Video
    )

    data class Video(
        val durationMs: Int
    )
}
