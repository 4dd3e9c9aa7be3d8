/*
 * Builds a PDF download modal as a lazily scrolling list, with one row per LearningPdf and a final
 * cancel row. Both row kinds go through InnerItem, which draws centered text above a full-width
 * divider. A PDF row reports its pdf through onPdfItemClicked, and the cancel row calls
 * onCancelClick.
 */
package learn.pdfdownload

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.R
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.ChipColors
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.SurfaceColors
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import jp.ellanix.tara.student.schema.LearningPdf
import pdfdownload.pdfTypeLabelRes

@Composable
fun LearningDownloadPdfModalContent(
    pdfItems: List<LearningPdf>,
    onPdfItemClicked: (LearningPdf) -> Unit,
    onCancelClick: () -> Unit,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(SurfaceColors.base)
            .padding(vertical = Spacing.SIZE_8.value),
    ) {
        // No key is passed to items, so rows are identified by their position in pdfItems.
        items(pdfItems) { pdf ->
            PdfListItem(pdf) { onPdfItemClicked(pdf) }
        }
        // The cancel row always follows the PDF rows, so an empty pdfItems leaves it as the only
        // row.
        item {
            CancelButton(onCancelClick)
        }
    }
}

@Composable
private fun PdfListItem(
    pdf: LearningPdf,
    onClick: (LearningPdf) -> Unit,
) {
    // The label resolved from the pdf's type is passed as the format argument of the
    // learn_pdf_download_button string.
    InnerItem(
        text = stringResource(R.string.learn_pdf_download_button, stringResource(pdfTypeLabelRes(pdf.type))),
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(pdf) },
    )
}

@Composable
private fun CancelButton(
    onClick: () -> Unit,
) {
    InnerItem(
        text = stringResource(R.string.modal_button_cancel),
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
    )
}

@Composable
private fun InnerItem(
    text: String,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = text,
            modifier = Modifier
                .padding(vertical = Spacing.SIZE_16.value)
                .align(Alignment.CenterHorizontally),
            style = TypographyTokens.body.copy(color = ChipColors.text),
        )
        // Every row, the cancel row included, ends with this one-unit divider.
        Border.Solid.size1(Modifier.fillMaxWidth(), TextColors.divider)
    }
}
