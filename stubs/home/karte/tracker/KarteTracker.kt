// Stand-in for the KARTE Variables SDK (not served): the campaign variables the banners read.
// Nothing is fetched, so every variable answers its default (no banner text, image or link), and
// click/open tracking is dropped.
package karte.tracker

object KarteTracker {
    class Variable internal constructor(val name: String) {
        fun getValue(default: String): String = default
    }

    operator fun get(name: String): Variable = Variable(name)

    fun trackClick(variables: List<Variable>) = Unit

    fun trackOpen(variables: List<Variable>) = Unit
}
