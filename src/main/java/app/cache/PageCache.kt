package app.cache

import app.concurrent.Dispatcher
import app.io.Clock
import app.io.FileSystem
import app.io.Hashing

/**
 * [CacheStore] backed by an [LruCache]. Exposes the two entry operations:
 * "open entry for edit" and "open entry for read". String keys are hashed
 * before they reach the LRU cache, so arbitrary strings map to fixed-size keys.
 */
internal class PageCache(
    val sizeLimit: Long,
    val storage: FileSystem,
    override val clock: Clock,
    dispatcher: Dispatcher,
) : CacheStore {
    private val cache = LruCache(
        clock = clock,
        storage = storage,
        dispatcher = dispatcher,
        maxSize = sizeLimit,
        appVersion = 1,
        valueCount = ENTRY_COUNT,
    )

    /**
     * Hex of the key's digest gives every string, including empty or very long ones, a
     * fixed-length cache key.
     */
    private fun toKey(key: String): String =
        Hashing.encode(key).digest().hex()

    override fun openWriter(key: String): CacheStore.SnapshotHandle? =
        cache.get(toKey(key))?.let { SnapshotHandle(it) }

    override fun openEntry(key: String): CacheStore.EntryHandle? =
        cache.edit(toKey(key))?.let { EntryHandle(it) }

    /**
     * The file indices 0 and 1 used by both handles must stay below ENTRY_COUNT.
     */
    companion object {
        // Each entry holds two files.
        internal const val ENTRY_COUNT: Int = 2
    }

    private class EntryHandle(
        private val entry: LruCache.Editor,
    ) : CacheStore.EntryHandle {
        /**
         * Index 0 holds metadata and index 1 holds data, matching SnapshotHandle.
         */
        override val metadataFile: FileSystem get() = entry.file(0)

        override val dataFile: FileSystem get() = entry.file(1)

        /**
         * Null when the underlying editor yields no snapshot; the handle is then not wrapped.
         */
        override fun snapshot(): CacheStore.SnapshotHandle? =
            entry.snapshot()?.let { SnapshotHandle(it) }

        override fun abort() { entry.abort() }
    }

    private class SnapshotHandle(
        private val snapshot: LruCache.Snapshot,
    ) : CacheStore.SnapshotHandle {
        /**
         * Same index layout as EntryHandle: 0 is metadata, 1 is data.
         */
        override val metadataFile: FileSystem get() = snapshot.file(0)

        override val dataFile: FileSystem get() = snapshot.file(1)

        /**
         * Null when the cache gives no editor for this entry.
         */
        override fun edit(): CacheStore.EntryHandle? =
            snapshot.edit()?.let { EntryHandle(it) }

        override fun close() { snapshot.close() }
    }
}
