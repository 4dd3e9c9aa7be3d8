/*
 * Shows one weekly alarm as a bordered card with three centred rows: the short day name, the time
 * and a switch. All state stays with the caller. isEnabled chooses the text colour and the switch
 * position, a tap on the time calls onClick, and a toggle calls onEnabledChange. The card
 * therefore changes only when the caller passes new values.
 */
package component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import inputbox.Switch
import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryBoldTextStyle
import jp.ellanix.tara.elementary.common.designSystem.tokens.ElementaryColorPalette
import jp.ellanix.tara.elementary.common.designSystem.tokens.RadiusTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.SpacingTokens
import jp.ellanix.tara.elementary.common.designSystem.tokens.StrokeTokens
import kotlinx.datetime.LocalTime

/**
 * One study alarm of the week (written from its caller, the study-alarm settings screen): the day,
 * its time (a tap opens the time picker) and its switch. A switched-off alarm shows its day and
 * time in the locked text colour.
 */
@Composable
fun AlarmSetting(
    dayOfWeek: DayOfWeek,
    time: LocalTime,
    isEnabled: Boolean,
    onClick: () -> Unit,
    onEnabledChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // One colour serves both texts, so a switched-off alarm greys the day and the time together
    // while the switch keeps its own look.
    val textColor = if (isEnabled) ElementaryColorPalette.textPrimary else ElementaryColorPalette.textLocked
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(RadiusTokens.large),
        color = ElementaryColorPalette.cardBackground,
        border = BorderStroke(StrokeTokens.thin, ElementaryColorPalette.cardBorder),
    ) {
        // The same small token pads the card's edge and spaces the three rows apart.
        Column(
            modifier = Modifier.padding(SpacingTokens.small),
            verticalArrangement = Arrangement.spacedBy(SpacingTokens.small),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Locale.JAPAN is fixed here, so the day name stays Japanese whatever language the
            // device uses.
            Text(
                text = dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.JAPAN),
                style = ElementaryBoldTextStyle.normalTextStyle.copy(color = textColor),
            )
            // The hour is not padded and the minute always has two digits, so 7:05 shows as "7:05"
            // and 19:30 as "19:30". Only this text takes the tap, not the whole card.
            Text(
                text = "%d:%02d".format(time.hour, time.minute),
                modifier = Modifier.clickable(onClick = onClick),
                style = ElementaryBoldTextStyle.largeTextStyle.copy(color = textColor),
            )
            // onEnabledChange receives the switch's new checked value; the switch moves only when
            // the caller passes it back as isEnabled.
            Switch(checked = isEnabled, onCheckedChange = onEnabledChange)
        }
    }
}
