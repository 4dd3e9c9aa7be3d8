// Shim (not project code): the minified names of Apollo 4's Operation / Query / Mutation /
// Fragment that the first commit's R8-named operations implement (e = name, c = document,
// b = id, d = serializeVariables, a = adapter). They hand on to com.apollographql.apollo.api.
package A4

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Fragment
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.ObjectType
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter

/** Operation; a_2 = Operation.Data (a query's or a mutation's). */
interface G_2<D : Operation.Data> : Operation<D> {
  interface a_2 : Query.Data, Mutation.Data

  fun e(): String

  fun c(): String

  fun b(): String

  fun d(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean)

  fun a(): A4.a_2<D>

  override fun name(): String = e()

  override fun document(): String = c()

  override fun id(): String = b()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) =
      d(writer, customScalarAdapters, withDefaultValues)

  override fun adapter(): A4.a_2<D> = a()
}

/** Query */
interface L_2<D : Query.Data> : G_2<D>, Query<D> {
  /**
   * The root field has no selections, unlike the one Apollo generates, which lists the operation's
   * selections.
   */
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder("Query").build()).build()
}

/** Mutation */
interface C_2<D : Mutation.Data> : G_2<D>, Mutation<D> {
  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder("Mutation").build()).build()
}

/** Fragment; a_2 = Fragment.Data */
interface w_2<D : Fragment.Data> : Fragment<D> {
  interface a_2 : Fragment.Data
}
