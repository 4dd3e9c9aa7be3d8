package di

/** Launch timing: the splash stays at least [Splash.minimumDurationMillis]. */
object OctoberLeaves {
    val splash = Splash

    object Splash {
        /**
         * Fixed at 1 000 ms; nothing here varies it.
         */
        fun minimumDurationMillis(): Long = 1_000L
    }
}
