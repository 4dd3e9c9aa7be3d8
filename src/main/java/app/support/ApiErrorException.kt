/*
 * Turns a list of GraphQL errors into one exception whose message is their comma-joined messages.
 */
package app.support

import com.apollographql.apollo.api.Error

class ApiErrorException(errors: List<Error>) :
            Exception(errors.joinToString { it.message })
