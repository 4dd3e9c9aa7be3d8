package serialization

import com.google.gson.Gson

/** The Gson instance the billing REST client reads its bodies (and error bodies) with. */
object Json {
    /**
     * One Gson for the whole process, shared by every caller of instance().
     */
    private val gson = Gson()

    fun instance(): Gson = gson
}
