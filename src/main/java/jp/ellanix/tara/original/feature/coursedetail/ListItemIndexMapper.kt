/*
 * Returns mapper(list[index]); an index outside the list throws IndexOutOfBoundsException.
 */
package jp.ellanix.tara.original.feature.coursedetail

class ListItemIndexMapper(
        private val mapper: (Any?) -> Any?,
        private val list: List<Any>,
    ) : (Int) -> Any? {
        override fun invoke(index: Int): Any? = mapper(list[index])
    }
