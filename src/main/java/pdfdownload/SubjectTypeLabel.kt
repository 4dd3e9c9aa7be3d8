/*
 * Maps a subject type to its localized label, so it can only be called during composition.
 */
package pdfdownload

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.resources.ResourceIds
import jp.ellanix.tara.core.apolloSchema.type.SubjectType

@Composable
fun SubjectType.label(): String =
    when (this) {
        SubjectType.MAIN -> stringResource(ResourceIds.subjectTypeMain)
        SubjectType.PRACTICAL -> stringResource(ResourceIds.subjectTypePractical)

        else -> throw IllegalArgumentException("Unknown SubjectType is specified: $rawValue")
    }
