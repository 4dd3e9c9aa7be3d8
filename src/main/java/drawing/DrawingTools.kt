package drawing

import app.support.ApolloApiClient
import javax.inject.Inject
import app.support.DateTimeUtils.today
import calvotra.graphql.CalvoTraQuery
import calvotra.graphql.FinishCalvoTraMutation
import se.i_2

/**
 * 家族のお絵描きに関するAPI呼び出しをまとめたクラス
 */
class DrawingTools @Inject constructor(private val api: ApolloApiClient) {

    /**
     * 家族のお絵描きの完了をAPIに送信する。
     */
    fun getPenTool() = api.mutate { FinishCalvoTraMutation() }

    /**
     * 今日の日付で家族のお絵描きをAPIから取得する。
     */
    fun getMarkerTool() = api.query { CalvoTraQuery(i_2.today()) }
}
