package jp.ellanix.tara.original.feature.home.composables

import Z.o0_2
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jp.ellanix.tara.original.common.designSystem.token.Spacing

internal class HomeGradeListContent(
    private val isCompact: Boolean,
    private val gradeList: List<GradeResponse>,
    private val onGradeClick: (String) -> Unit,
    private val carrier: o0_2,
) {
    @Composable
    fun renderGradeList(item: LazyItemScope) {
        // Only the phone layout reads the remembered index from the carrier; the tablet layout
        // takes no grade code.
        if (isCompact) {
            HomeKarteBanners.PhoneLayout(
                grades = gradeList,
                gradeCode = HomeScreenIndexState.get(carrier),
                onClick = onGradeClick,
                modifier = Modifier.padding(top = Spacing.SIZE_32.size),
            )
        } else {
            HomeKarteBanners.TabletLayout(
                grades = gradeList,
                onClick = onGradeClick,
                modifier = Modifier.padding(
                    start = Spacing.SIZE_16.size,
                    top = Spacing.SIZE_24.size,
                    end = Spacing.SIZE_16.size,
                ),
            )
        }
    }
}
