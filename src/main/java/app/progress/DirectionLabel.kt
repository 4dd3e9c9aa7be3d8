package app.progress

import jp.ellanix.tara.elementary.common.designSystem.components.TooltipDirection

/** Written from its one caller (CharacterTooltip's preview list): a tooltip text and the side its tip points to. */
data class DirectionLabel(val label: String, val direction: TooltipDirection)
