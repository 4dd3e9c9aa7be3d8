/*
 * Declares the StandardPaceSolmeRa interface, with Mission as its single possible concrete type.
 */
package app.input

import com.apollographql.apollo.api.InterfaceType

abstract class StandardPaceSolmeRaType {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("StandardPaceSolmeRa")
        .possibleTypes(listOf(MissionType.mission)).build()
  }
}
