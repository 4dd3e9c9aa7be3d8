package app.graphql.exception

/**
 * Thrown by the response adapters when a required field is absent from the response.
 */
class MissingFieldException : IllegalStateException("A required field is missing from the response")
