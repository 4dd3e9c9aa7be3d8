/*
 * Clips content to a Radius constant's rounded shape, e.g. SIZE_12 rounds the corners by 12 dp.
 */
package jp.ellanix.tara.original.common.designSystem.token

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

fun Modifier.clipToRadius(radius: Radius) = clip(radius.radius)
