package app.support

/** A GraphQL response came without data and without errors. */
class MissingDataException : IllegalStateException("The response has no data")
