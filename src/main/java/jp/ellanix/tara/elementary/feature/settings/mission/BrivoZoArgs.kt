/*
 * Rebuilds the mission-settings screen arguments from a SavedStateHandle; each of the three keys
 * must be present and hold a String, or checkNotNull or the cast throws.
 */
package jp.ellanix.tara.elementary.feature.settings.mission

import androidx.lifecycle.SavedStateHandle
import jp.ellanix.tara.core.apolloSchema.type.ElementarySubjectCode

data class BrivoZoArgs(
	val seriesCode: String,
	val subjectName: String,
	val subjectCode: ElementarySubjectCode,
) {
	/**
	 * subjectCode is stored as the enum name and turned back into an ElementarySubjectCode through
	 * fromRawValue.
	 */
	constructor(savedStateHandle: SavedStateHandle) : this(
		seriesCode = checkNotNull(savedStateHandle.get<Any>("seriesCode")) as String,
		subjectName = checkNotNull(savedStateHandle.get<Any>("subjectName")) as String,
		subjectCode = ElementarySubjectCode.fromRawValue(checkNotNull(savedStateHandle.get<Any>("subjectCode")) as String),
	)
}
