/*
 * Bottom sheet whose arguments carry the PDF list as JSON text. newInstance stores the text, and
 * onCreateView decodes it and passes the list to the Compose content. A picked PDF goes to the
 * host activity if that activity implements Listener, and the sheet then closes. Cancel only
 * closes the sheet.
 */
package pdfmodal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import jp.ellanix.tara.student.schema.LearningPdf
import jp.ellanix.tara.student.schema.LearningPdfListSerializer
import kotlinx.serialization.json.Json
import learn.pdfdownload.LearningDownloadPdfModalContent

/**
 * Bottom sheet listing the lesson's PDFs (the page hands them over as one JSON text in
 * LearningPdfListSerializer's form); the chosen one goes to the host activity's [Listener].
 */
class LearningDownloadPdfModalFragment : BottomSheetDialogFragment() {

    interface Listener {
        fun onLearningPdfSelected(learningPdf: LearningPdf)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Decoded on every view creation. Arguments survive recreation, so the list is rebuilt
        // from the same text. A missing argument becomes empty text, which does not decode.
        val pdfs = Json.decodeFromString(LearningPdfListSerializer, requireArguments().getString(ARG_PDFS).orEmpty())
        return ComposeView(requireContext()).apply {
            setContent {
                LearningDownloadPdfModalContent(
                    pdfItems = pdfs,
                    onPdfItemClicked = { pdf ->
                        (activity as? Listener)?.onLearningPdfSelected(pdf)
                        dismiss()
                    },
                    onCancelClick = ::dismiss,
                )
            }
        }
    }

    companion object {
        private const val ARG_PDFS = "arg_pdfs"

        /**
         * The parameter is stored as the JSON text that onCreateView decodes.
         */
        fun newInstance(url: String) = LearningDownloadPdfModalFragment().apply {
            arguments = bundleOf(ARG_PDFS to url)
        }
    }
}
