// Stand-in (not project code): `app.context.EnumConstant`, an enum value of the schema as the first
// commit's type declarations name it (ReviewSolmeRaType). Apollo 4 has no such class; this keeps
// the value's name, through the builder the code calls.
package app.context

class EnumConstant(val name: String) {
  class Builder(private val name: String) {
    fun build(): EnumConstant = EnumConstant(name)
  }
}
