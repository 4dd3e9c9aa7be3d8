package app.dialogs

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ActivityComponent
import jp.ellanix.tara.original.common.ui.dialog.TokenExpiredDialogActivity

/** Members injector that the activity's decompiled Hilt base casts its component to. */
@EntryPoint
@InstallIn(ActivityComponent::class)
interface TokenExpiredComponent {
    fun inject(activity: TokenExpiredDialogActivity)
}
