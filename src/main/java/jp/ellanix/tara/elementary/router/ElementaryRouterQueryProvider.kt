/*
 * Runs a new ElementaryRouterQuery through the injected ApolloApiClient each time query is called.
 */
package jp.ellanix.tara.elementary.router

import app.support.ApolloApiClient
import javax.inject.Inject

class ElementaryRouterQueryProvider @Inject constructor(
    private val api: ApolloApiClient
) {

    fun query() = api.query {
        ElementaryRouterQuery()
    }
}
