/*
 * Holds fixed composable slot contents for a date picker: confirm and dismiss labels in the accent
 * color, a padded title, and a rendering of M3DatePicker. Because they are vals in an object, each
 * lambda is created once and reused.
 */
package app.elbetia

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.resources.ResourceIds
import jp.ellanix.tara.original.common.designSystem.token.AccentColors
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import kotlinx.datetime.LocalDate

internal object M3DatePickerLambdas {
    /**
     * The RowScope receiver lets this lambda fill slots whose content is laid out in a Row. The
     * label comes from string resources.
     */
    val datePickerLambda1: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(ResourceIds.datePickerConfirm),
            color = AccentColors.primary
        )
    }
    val datePickerLambda2: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(ResourceIds.datePickerDismiss),
            color = AccentColors.primary
        )
    }
    /**
     * The title is padded on the start and top edges only, using spacing tokens.
     */
    val datePickerLambda3: @Composable () -> Unit = {
        Text(
            stringResource(ResourceIds.datePickerTitle),
            modifier = Modifier.padding(start = Spacing.SIZE_24.size, top = Spacing.SIZE_16.size)
        )
    }
    /**
     * The date is fixed and both lambda arguments are empty, so nothing reacts to this picker's
     * events.
     */
    val datePickerLambda4: @Composable () -> Unit = {
        M3DatePicker(LocalDate(2023, 10, 28), {}, {})
    }
}
