/*
 * Adds a read-only className property to every KClass, whose value comes from b().
 */
package viewmodel

import kotlin.reflect.KClass

val KClass<*>.className: String
    get() = b()
