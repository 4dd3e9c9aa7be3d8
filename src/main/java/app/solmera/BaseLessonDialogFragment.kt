package app.solmera

import androidx.fragment.app.DialogFragment

/** Base of the tuning start-lesson confirm dialog (written from it: a plain dialog fragment). */
abstract class BaseLessonDialogFragment : DialogFragment()
