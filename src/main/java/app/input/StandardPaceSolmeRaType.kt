package app.input

import app.context.InterfaceType

/**
 * The interface's only possible concrete type is Mission.
 */
abstract class StandardPaceSolmeRaType {
  companion object {
    val standardPaceSolmeRa: InterfaceType = InterfaceType.Builder("StandardPaceSolmeRa")
        .possibleTypes(listOf(MissionType.mission)).build()
  }
}
