/*
 * Keeps fixed composable lambdas in one object so the same instances are reused. COURSE_CARDS
 * renders a card list from two hard-coded entries. CloseIcon draws the close-modal icon.
 */
package app.course

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import icons.painterResource
import jp.ellanix.tara.original.common.designSystem.JuniorHighIcon

public object NorviVikSectionComposableSingletons {
  /**
   * Two entries are passed, and only the first is marked featured; the click handler given to the
   * list is an empty lambda.
   */
  public val COURSE_CARDS: @Composable () -> Unit = @Composable {
    norviVikList(
      norviVik = listOf(
                  createNorviVik(
                      title = "英語教育界の革命児英語教育界の革命児英語教育界の革命児",
                      description = "これまで出講した予備校では、250人教室で満席・立ち見講座、200人講座で1日6講座の全満席記録を持ち、朝6時からの整理券配布に行列ができるほどの人気講師として活躍。大学受験英語に留まらず、英会話やTOEIC®Testなどの著書も多数（合計120冊以上）。",
                      isFeatured = true,
                  ),
                  createNorviVik(
                      title = "英語教育界の革命児",
                      description = "数学に悩める多くの中学生たちを難関校へ導いてきた、合格請負人。圧倒的なわかりやすさと激熱な授業で解説する『数学のトリセツ』は多くの中高生から絶大な支持と好評価を集めており、YouTubeチャンネルも多くの視聴回数、登録者数を記録。数学が苦手な人も納得の「面白い！そして、わかりやすい！」授業は、高校受験までに必要な“思考力“を身につけることができると、好評を呼んでいる。",
                      isFeatured = false,
                  ),
              ),
      onClick = {},
    )
  }

  /**
   * Kept private and reached only through CloseIcon's getter, which returns this same lambda on
   * every read.
   */
  private val CLOSE_ICON: @Composable () -> Unit = @Composable {
    Image(painterResource(JuniorHighIcon.close_modal_screen), null)
  }

  public val CloseIcon: @Composable () -> Unit
    get() = CLOSE_ICON
}
