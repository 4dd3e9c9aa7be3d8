// Stand-in (shim) for a minified Firebase KTX name: Q6.c_2 = com.google.firebase.Firebase (c_2.a = the object).
package Q6

class c_2 private constructor() {
    companion object {
        @JvmField
        val a = c_2()
    }
}
