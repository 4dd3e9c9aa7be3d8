package app.solmera

import androidx.fragment.app.DialogFragment

/** Base of the mission detail's tuning guide dialog (written from it: a plain dialog fragment). */
abstract class BaseMissionDialogFragment : DialogFragment()
