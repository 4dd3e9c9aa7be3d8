/*
 * Declares the TuningSolmeRa interface, with Mission as its single possible concrete type.
 */
package app.input

import com.apollographql.apollo.api.InterfaceType

abstract class TuningSolmeRaType {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("TuningSolmeRa")
        .possibleTypes(listOf(MissionType.mission)).build()
  }
}
