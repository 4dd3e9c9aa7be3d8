/*
 * Defines the Mission object type, the only possible type of the SolmeRa interfaces.
 */
package app.input

import com.apollographql.apollo.api.ObjectType

abstract class MissionType {
  companion object {
    val mission: ObjectType = ObjectType.Builder("Mission").build()
  }
}
