// Shim (not project code): other names the first commit gives Apollo 4's possibleTypes(...) and
// BooleanExpression.evaluate(...) (fragment / inline-fragment type conditions).
package app.context

import com.apollographql.apollo.api.BPossibleTypes
import com.apollographql.apollo.api.BTerm
import com.apollographql.apollo.api.BooleanExpression
import com.apollographql.apollo.api.DeferredFragmentIdentifier
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.possibleTypes

fun typeMatches(
  expression: BooleanExpression<BTerm>,
  variables: Set<String>?,
  typename: String?,
  deferredFragmentIdentifiers: Set<DeferredFragmentIdentifier>?,
  path: List<Any>? = null,
): Boolean = expression.evaluate(variables, typename, deferredFragmentIdentifiers, path)

object ResponseTypes {
  fun possibleTypes(vararg typenames: String): BooleanExpression<BPossibleTypes> = com.apollographql.apollo.api.possibleTypes(*typenames)

  fun matches(
    expression: BooleanExpression<BTerm>,
    variables: Set<String>?,
    typename: String?,
    deferredFragmentIdentifiers: Set<DeferredFragmentIdentifier>?,
    path: List<Any>? = null,
  ): Boolean = typeMatches(expression, variables, typename, deferredFragmentIdentifiers, path)
}

object FragmentTypes {
  fun possibleTypesOf(vararg typenames: String): BooleanExpression<BPossibleTypes> = possibleTypes(*typenames)

  fun typeMatches(
    expression: BooleanExpression<BTerm>,
    variables: Set<String>?,
    typename: String?,
    deferredFragmentIdentifiers: Set<DeferredFragmentIdentifier>?,
  ): Boolean = typeMatches(expression, variables, typename, deferredFragmentIdentifiers, null)
}

/** The BooleanExpressions facade under its own name (a file facade, which Kotlin code cannot name as an object). */
object BooleanExpressions {
  fun possibleTypes(vararg typenames: String): BooleanExpression<BPossibleTypes> = com.apollographql.apollo.api.possibleTypes(*typenames)

  fun evaluate(
    expression: BooleanExpression<BTerm>,
    variables: Set<String>?,
    typename: String?,
    deferredFragmentIdentifiers: Set<DeferredFragmentIdentifier>?,
    path: List<Any>?,
  ): Boolean = typeMatches(expression, variables, typename, deferredFragmentIdentifiers, path)
}
