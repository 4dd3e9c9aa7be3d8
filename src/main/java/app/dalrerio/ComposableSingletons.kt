/*
 * Holds four fixed list items that are built once inside an object, so the same lambda instances
 * are reused. Each item is a composable taking a LazyItemScope it never reads. Item one draws a
 * Border.Size1 line. Items two to four are text rows for a header, body and footer string
 * resource. Every item fills the width with 16 start and end padding, and each text uses
 * LabelLarge in the primary content color. Top padding is 24 on the line and the header, which
 * opens a new block, and 8 on the body and footer, which keeps them close to the header. Only the
 * footer adds bottom padding.
 */
package app.dalrerio

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import jp.ellanix.tara.original.common.designSystem.token.Border
import jp.ellanix.tara.original.common.designSystem.token.ContentColorTokens
import jp.ellanix.tara.original.common.designSystem.token.Spacing
import jp.ellanix.tara.original.common.designSystem.token.TextColors
import jp.ellanix.tara.original.common.designSystem.token.TypographyTokens
import resources.StringResources

// ElementaryDrataViaScreen のリスト項目
internal object ComposableSingletons {
    /**
     * Full-width Border.Size1 line colored with TextColors.Primary rather than a content color
     * token, and spaced 24 from whatever is above it.
     */
    val item1Lambda =
        // @Composable LazyItemScope.() -> Unit
        composableLambdaInstance(-410839083, false) @Composable { _: LazyItemScope ->
            Border.Size1(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Spacing.SIZE_16.Size(),
                        top = Spacing.SIZE_24.Size(),
                        end = Spacing.SIZE_16.Size(),
                    ),
                color = TextColors.Primary(),
            )
        }

    /**
     * Header row; its 24 top padding separates it from the line above, the same gap the line
     * itself takes.
     */
    val item2Lambda =
        // @Composable LazyItemScope.() -> Unit
        composableLambdaInstance(-1114235340, false) @Composable { _: LazyItemScope ->
            Text(
                text = stringResource(StringResources.drataViaNoteHeader),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Spacing.SIZE_16.Size(),
                        top = Spacing.SIZE_24.Size(),
                        end = Spacing.SIZE_16.Size(),
                    ),
                style = TypographyTokens.LabelLarge().copy(
                    color = ContentColorTokens.Primary(),
                ),
            )
        }

    /**
     * Body row; top padding drops to 8 so it reads as part of the header above it.
     */
    val item3Lambda =
        // @Composable LazyItemScope.() -> Unit
        composableLambdaInstance(-1817631597, false) @Composable { _: LazyItemScope ->
            Text(
                text = stringResource(StringResources.drataViaNoteBody),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Spacing.SIZE_16.Size(),
                        top = Spacing.SIZE_8.Size(),
                        end = Spacing.SIZE_16.Size(),
                    ),
                style = TypographyTokens.LabelLarge().copy(
                    color = ContentColorTokens.Primary(),
                ),
            )
        }

    /**
     * Footer is the only item with bottom padding, 16, which closes the block with space after its
     * last row.
     */
    val item4Lambda =
        // @Composable LazyItemScope.() -> Unit
        composableLambdaInstance(1773939442, false) @Composable { _: LazyItemScope ->
            Text(
                text = stringResource(StringResources.drataViaNoteFooter),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Spacing.SIZE_16.Size(),
                        top = Spacing.SIZE_8.Size(),
                        end = Spacing.SIZE_16.Size(),
                        bottom = Spacing.SIZE_16.Size(),
                    ),
                style = TypographyTokens.LabelLarge().copy(
                    color = ContentColorTokens.Primary(),
                ),
            )
        }

}
