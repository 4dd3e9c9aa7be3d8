/*
 * Creates a thread that runs the given block, applying only the options that differ from their
 * defaults. By default the thread is started before it is returned.
 */
package util.thread

fun newThread(
    start: Boolean = true,
    daemon: Boolean = false,
    loader: ClassLoader? = null,
    name: String? = null,
    priority: Int = -1,
    block: () -> Unit
): Thread {
    val thread = object : Thread() {
        override fun run() {
            block()
        }
    }
    // Daemon status and the other options are set before start, since daemon status cannot be
    // changed once the thread runs.
    if (daemon) {
        thread.isDaemon = true
    }
    // The default of -1, or any value that is not positive, keeps the inherited priority.
    if (priority > 0) {
        thread.priority = priority
    }
    if (name != null) {
        thread.name = name
    }
    if (loader != null) {
        thread.contextClassLoader = loader
    }
    // With start false, the caller gets an unstarted thread and must call start itself.
    if (start) {
        thread.start()
    }
    return thread
}
