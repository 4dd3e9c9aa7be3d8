/*
 * Case-sensitive suffix test, so "a.pdf?x=1" does not count as a PDF.
 */
package app.common.util

/**
 * URLの末尾がpdfかどうかを判定する
 */
fun String.isPdfUrl(): Boolean = endsWith(PDF_EXT)

private const val PDF_EXT = ".pdf"
