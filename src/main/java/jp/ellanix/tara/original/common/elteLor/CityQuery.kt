/*
 * Describes the City GraphQL query, which takes a city code and asks for that city's schools with
 * their code and name. It also holds the typed result classes Data, City and School. CityAdapter
 * parses the response, and CityCodeVariablesAdapter writes the cityCode variable.
 */
package jp.ellanix.tara.original.common.elteLor

import A4.G_2
import A4.L_2
import A4.a_2
import A4.d
import A4.q_2
import E4.g_2
import school.adapters.CityAdapter
import school.adapters.CityCodeVariablesAdapter

data class CityQuery(
    val cityCode: String,
) : L_2<CityQuery.Data> {

    override fun a(): a_2<Data> = CityAdapter.d()

    override fun b(): String = "d766683aca1d338144512c9cf68a1a2db487a4dad985333f321aadb8d90e2956"

    override fun c(): String = queryText

    override fun d(
        writer: g_2,
        customScalarAdapters: q_2,
        withDefaults: Boolean,
    ) {
        CityCodeVariablesAdapter.writeVariables(writer, this, customScalarAdapters, withDefaults)
    }

    override fun e(): String = "City"

    companion object {
        val queryText: String get() = "query City(\$cityCode: ID!) { city(cityCode: \$cityCode) { schools { code name } } }"
    }

    /**
     * city is nullable, so a response without a matching city arrives as a null city rather than
     * an empty school list.
     */
    data class Data(
        val city: City?,
    ) : G_2.a_2

    data class City(
        val schools: List<School>,
    )

    data class School(
        val code: String,
        val name: String,
    )
}
