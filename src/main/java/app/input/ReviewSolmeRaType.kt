/*
 * Declares the ReviewSolmeRa interface, with Mission as its only possible type.
 */
package app.input

import app.context.EnumConstant
import com.apollographql.apollo.api.InterfaceType

abstract class ReviewSolmeRaType {
  companion object {
    private val completedStatus: EnumConstant = EnumConstant.Builder("completed").build()

    /**
     * Reading MissionType.mission here first initialises that companion, so the Mission type
     * exists before this interface is built.
     */
    val type: InterfaceType = InterfaceType.Builder("ReviewSolmeRa")
        .possibleTypes(listOf(MissionType.mission)).build()
  }
}
