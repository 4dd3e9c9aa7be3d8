/*
 * Holds shared composable lambdas for the start-mission list: a fixed dropdown preview and spacers
 * for lazy list items. Storing them as object fields means each use gets the same lambda instance.
 */
package jp.ellanix.tara.elementary.feature.settings.mission

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens

internal object StartMissionListSingletons {
	/**
	 * Shows five sample dropdown entries with the same label in a 400dp column with space16 gaps.
	 * Each entry uses a different mix of the four boolean flags and has an empty click handler.
	 */
	val optionsContent: @Composable () -> Unit = {
		Column(
			modifier = Modifier.width(400.dp),
			verticalArrangement = Arrangement.spacedBy(SpacingTokens.instance.space16),
			horizontalAlignment = Alignment.Start,
		) {
			DropdownMenuMissionItem("1月配信レッスン", false, false, false, false) {}
			DropdownMenuMissionItem("1月配信レッスン", true, false, false, false) { }
			DropdownMenuMissionItem("1月配信レッスン", false, true, false, true) { }
			DropdownMenuMissionItem("1月配信レッスン", false, false, true, false) { }
			DropdownMenuMissionItem("1月配信レッスン", true, false, true, false) { }
		}
	}

	/**
	 * Start and end spacers draw the same space12 gap, but they are separate lambdas, so changing
	 * one leaves the other as it is.
	 */
	val itemSpacerStart: @Composable LazyItemScope.() -> Unit = {
		Spacer(
			modifier = Modifier.height(
				SpacingTokens.instance.space12,
			)
		)
	}

	val itemSpacerEnd: @Composable LazyItemScope.() -> Unit = {
		Spacer(
			modifier = Modifier.height(
				SpacingTokens.instance.space12,
			)
		)
	}

	/**
	 * Uses the space16 token, unlike the space12 of the edge spacers.
	 */
	val spacerItem: @Composable LazyItemScope.() -> Unit = {
		Spacer(
			modifier = Modifier.height(
				SpacingTokens.instance.space16,
			)
		)
	}

}
