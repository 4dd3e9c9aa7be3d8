package jp.ellanix.tara.elementary.feature.home.composable.grid

// Pads the list with nulls up to [size] items, drops the rest, and splits it into chunks of [chunkSize]
fun <T> List<T>.padList(
    size: Int,
    chunkSize: Int,
): List<List<T?>> {
    // Padding by the full size means take(size) always yields exactly size items; 2 lessons with
    // size 6 give 4 nulls.
    val padding = List<T?>(size) { null }
    return (this + padding).take(size).chunked(chunkSize)
}
