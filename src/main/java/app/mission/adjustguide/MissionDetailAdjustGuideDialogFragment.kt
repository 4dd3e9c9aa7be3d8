/*
 * Shows a guide dialog that renders Compose content over a transparent window. Pressing OK
 * dismisses the dialog. Each checkbox change launches a coroutine that writes the checked state to
 * the injected settings repository. The companion's show builds a new fragment and hands it to
 * BottomSheetLayoutUtils.showOnce under a fixed tag.
 */
package app.mission.adjustguide

import android.app.Dialog
import android.graphics.Color.TRANSPARENT
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.rememberCoroutineScope
import androidx.fragment.app.FragmentManager
import androidx.fragment.compose.content
import app.auth.MissionDetailSettingsRepository
import app.elbetia.BottomSheetLayoutUtils
import javax.inject.Inject
import kotlinx.coroutines.launch
import missiondetail.adjustguide.BrivoZoGuide

class MissionDetailAdjustGuideDialogFragment : AdjustGuideBaseDialogFragment() {

    /**
     * The repository is read only inside the checkbox callback, so injection must finish before
     * the user toggles it; otherwise reading the lateinit throws.
     */
    @Inject
    lateinit var missionDetailSettingsRepository: MissionDetailSettingsRepository

    // Overrides
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A plain Dialog is used with its window background made transparent, so only the shapes
        // drawn by the Compose content are visible.
        return Dialog(requireContext()).also { dialog ->
            dialog.window?.setBackgroundDrawable(ColorDrawable(TRANSPARENT))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return content {
            // This scope is tied to the composition, so pending writes are cancelled if the
            // content leaves composition.
            val scope = rememberCoroutineScope()
            BrivoZoGuide(
                onOk = { dismiss() },
                onCheckedChanged = { isChecked ->
                    scope.launch {
                        // Each toggle launches its own write, so rapid toggling issues one update
                        // per change.
                        missionDetailSettingsRepository.updateAdjustGuideChecked(isChecked)
                    }
                }
            )
        }
    }

    // Publics
    companion object {
        fun show(
            supportFragmentManager: FragmentManager
        ) {
            val dialogFragment = MissionDetailAdjustGuideDialogFragment()

            // Every call passes the same tag, so showOnce always sees this dialog under one
            // identity.
            BottomSheetLayoutUtils.showOnce(
                dialogFragment = dialogFragment,
                supportFragmentManager = supportFragmentManager,
                tag = "MissionDetailAdjustGuideDialogFragment"
            )
        }
    }
}
