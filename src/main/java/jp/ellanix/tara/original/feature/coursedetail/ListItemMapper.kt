/*
 * Returns mapper applied to list[index]; the index must lie within the list's bounds.
 */
package jp.ellanix.tara.original.feature.coursedetail

class ListItemMapper(
        private val mapper: (Any?) -> Any?,
        private val list: List<Any>,
    ) : (Int) -> Any? {
        override fun invoke(index: Int): Any? = mapper(list[index])
    }
