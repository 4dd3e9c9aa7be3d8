/*
 * Mapper that ignores its input and always returns null.
 */
package jp.ellanix.tara.original.feature.coursedetail

object NullMapper : (Any?) -> Nothing? {
        override fun invoke(value: Any?): Nothing? = null
    }
