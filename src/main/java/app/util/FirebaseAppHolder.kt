/*
 * Adds a getInstance extension on c_2 that ignores its receiver and returns f_2.l().
 */
package app.util

import Q6.c_2
import Q6.f_2

fun c_2.getInstance(): f_2 {
    return f_2.l()
}
