// Stand-in (shim) for a minified Firebase KTX name: Q6.m_2.a = Firebase.app.
package Q6

object m_2 {
    fun a(firebase: c_2): f_2 = f_2.l()
}
