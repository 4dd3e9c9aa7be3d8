/*
 * Two audience variants for an error, child or parent, with no attached data.
 */
package jp.ellanix.tara.elementary.common.ui

enum class ElementaryErrorVariant {
    ForChild,
    ForParent,
}
