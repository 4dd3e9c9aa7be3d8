/*
 * Builds a guide dialog through b_2.a from the TuningSolmeRaGuide composable and shows it via
 * showOnce with a fixed tag. The composable's callback dismisses the dialog. The window gets a
 * transparent background so that only the composed content is visible.
 */
package app.solmera

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.elbetia.showOnce
import X1.b_2
import composables.tuningSolmeRa.TuningSolmeRaGuide

class TuningSolmeRaGuideDialogFragment : BaseMissionDialogFragment() {

    companion object {
        fun show(supportFragmentManager: FragmentManager) {
            TuningSolmeRaGuideDialogFragment().showOnce(supportFragmentManager, "TuningSolmeRaGuideDialogFragment")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = b_2.a(this) {
        TuningSolmeRaGuide {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).apply {
            // Without this the default dialog window background would show around the content.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
        }
    }

}
