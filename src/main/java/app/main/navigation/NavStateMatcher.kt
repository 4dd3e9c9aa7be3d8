package app.main.navigation

import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import jp.ellanix.tara.original.feature.main.navigation.TopLevelDestination
import kotlin.reflect.KClass

/**
 * 現在の [NavDestination] が [TopLevelDestination] と完全一致するかを判定する。
 *
 * 1. [NavDestination.hierarchy] の1つ目のdestinationが route に存在するか
 * 2. [NavDestination.hierarchy] の2つ目のdestinationが navRoute に存在するか
 */
fun NavDestination?.matchesDestination(topLevelDestination: TopLevelDestination): Boolean {
    // hierarchy begins at this destination and walks up through its parents. A null receiver, or
    // an empty hierarchy, gives false.
    val root = this?.hierarchy?.elementAtOrNull(0) ?: return false
    // A destination with no parent graph cannot match, so this also returns false.
    val nested = this.hierarchy.elementAtOrNull(1) ?: return false

    // Both checks must hold: the current screen is the tab's start route, and its direct parent is
    // the tab's graph.
    return root.hasRoute(topLevelDestination.route::class) && nested.hasRoute(topLevelDestination.navRoute)
}

/**
 * [NavDestination] が [NavRoute] を含んでいるかを null 安全に判定するヘルパー。
 */
fun NavDestination?.containsRoute(route: KClass<*>): Boolean {
    // True when this destination or any of its ancestor graphs has the route. A null receiver
    // gives false.
    return this?.hierarchy?.any { it.hasRoute(route) } ?: false
}
