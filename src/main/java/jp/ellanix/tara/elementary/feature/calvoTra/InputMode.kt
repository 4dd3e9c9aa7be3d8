/*
 * Active mode derived by CalvoTraState; isPen and isStamp ignore which side draws.
 */
package jp.ellanix.tara.elementary.feature.calvoTra

enum class InputMode {
    ChildPen, ParentPen, ChildStamp, ParentStamp;

    fun isPen() = this == ChildPen || this == ParentPen
    fun isStamp() = this == ChildStamp || this == ParentStamp
}
