package viewmodel

class CloseableRegistry {

    /**
     * Volatile so a close on one thread is seen by the unlocked checks in the add methods.
     */
    @Volatile
    private var closed = false

    /**
     * Map for tracking explicitly keyed closeables.
     */
    private val keyedCloseables: MutableMap<String, AutoCloseable> = mutableMapOf()

    /**
     * Hold other closeables which have been added using the [addCloseable] call.
     */
    private val closeables: MutableSet<AutoCloseable> = mutableSetOf()

    /**
     * Lock to be used around modifications to [keyedCloseables] and [closeables].
     */
    private val lock = LockObject()

    private fun closeFromRegistry(registry: CloseableRegistry, closeable: AutoCloseable) {
        registry.closeQuietly(closeable)
    }

    private fun getCloseables(registry: CloseableRegistry): MutableSet<AutoCloseable> {
        return registry.closeables
    }

    private fun getKeyedCloseables(registry: CloseableRegistry): MutableMap<String, AutoCloseable> {
        return registry.keyedCloseables
    }

    /**
     * Closes the provided [AutoCloseable], wrapping any exception thrown by
     * [AutoCloseable.close] in a [RuntimeException].
     */
    @Suppress("SwallowedException")
    private fun closeQuietly(closeable: AutoCloseable?) {
        // A null is skipped, so the result of put can be passed in even when no key was replaced.
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: Exception) {
                // Any failure leaves as an unchecked exception, which ends the loops in close and
                // leaves later entries unclosed.
                throw RuntimeException(e)
            }
        }
    }

    /**
     * Add a closeable resource to the registry. When [close] is called on the registry,
     * this closeable will be closed. If the registry has already been closed, the closeable
     * will be closed immediately.
     *
     * @param closeable AutoCloseable to add to the registry.
     */
    fun addCloseable(closeable: AutoCloseable) {
        if (closed) {
            closeQuietly(closeable)
            return
        }
        synchronized(lock) { getCloseables(this).add(closeable) }
    }

    /**
     * Add a closeable against a key to the registry. When [close] is called on the registry,
     * this closable will be closed. If there is already a closeable with the provided key
     * in the registry, the previous closeable will be closed and replaced. However, if the
     * registry is already closed, the newly added closeable will be closed right away.
     *
     * @param key A key used to fetch this closeable in the future
     * @param closeable AutoCloseable to add to the registry.
     */
    fun addKeyedCloseable(key: String, closeable: AutoCloseable) {
        if (closed) {
            closeQuietly(closeable)
            return
        }
        var oldCloseable: AutoCloseable?
        synchronized (lock) {
            oldCloseable = getKeyedCloseables(this).put(key, closeable)
        }
        // The replaced closeable is closed after the lock is released, so its close does not run
        // while the lock is held.
        closeQuietly(oldCloseable)
    }

    @Suppress("NestedBlockDepth")
    fun close() {
        // Only the first call closes anything, and later calls return at once.
        if (closed) {
            return
        }
        // This is set before the lock is taken, so adds that see it close their argument instead
        // of storing it.
        closed = true
        synchronized (lock) {
            // Keyed closeables are closed before unkeyed ones. The keyed map is never cleared, so
            // getKeyedCloseable still returns closed entries.
            for (closeable in getKeyedCloseables(this).values) {
                closeFromRegistry(this, closeable)
            }
            for (closeable in getCloseables(this)) {
                closeFromRegistry(this, closeable)
            }
            getCloseables(this).clear()
        }
    }

    /**
     * Provides access to a keyed [AutoCloseable] within a registry.
     *
     * @param key A key used to fetch this closeable in the future
     * @return The previously added AutoClosable if found, null otherwise.
     */
    fun getKeyedCloseable(key: String): AutoCloseable? {
        return synchronized (lock) {
            getKeyedCloseables(this)[key]
        }
    }
}
