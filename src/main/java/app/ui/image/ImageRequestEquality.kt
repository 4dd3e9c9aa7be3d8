/*
 * Supplies an Equality that compares and hashes coil ImageRequest values by twenty of their
 * accessor results rather than by identity. Any other value, including null, falls back to
 * ordinary == and hashCode.
 */
package app.ui.image

import coil.request.ImageRequest

internal object ImageRequestEquality {
    val requestEquality: Equality =
        object : Equality {
            // For a non-ImageRequest the value's own hashCode is used, and null gives 0.
            override fun hashOf(value: Any?): Int {
                if (value !is ImageRequest) {
                    return value.hashCode()
                }
                // Folds the twenty accessor hashes with multiplier 31 in the same order that
                // areEqual compares them. Two requests that areEqual accepts therefore always get
                // the same hash, and adding or dropping an accessor in one method needs the same
                // change in the other.
                var result = value.l().hashCode()
                result = 31 * result + value.m().hashCode()
                result = 31 * result + value.G().hashCode()
                result = 31 * result + value.B().hashCode()
                result = 31 * result + value.r().hashCode()
                result = 31 * result + value.j().hashCode()
                result = 31 * result + value.k().hashCode()
                result = 31 * result + value.O().hashCode()
                result = 31 * result + value.x().hashCode()
                result = 31 * result + value.g().hashCode()
                result = 31 * result + value.h().hashCode()
                result = 31 * result + value.i().hashCode()
                result = 31 * result + value.I().hashCode()
                result = 31 * result + value.C().hashCode()
                result = 31 * result + value.s().hashCode()
                result = 31 * result + value.D().hashCode()
                result = 31 * result + value.K().hashCode()
                result = 31 * result + value.J().hashCode()
                result = 31 * result + value.H().hashCode()
                result = 31 * result + value.E().hashCode()
                return result
            }

            override fun areEqual(lhs: Any?, rhs: Any?): Boolean {
                // Identical references, including two nulls, are equal without inspecting any
                // field.
                if (lhs === rhs) return true
                // Only when both sides are ImageRequest is the field-by-field comparison used, and
                // it stops at the first accessor that differs.
                if (lhs is ImageRequest && rhs is ImageRequest) {
                    return lhs.l() == rhs.l() &&
                        lhs.m() == rhs.m() &&
                        lhs.G() == rhs.G() &&
                        lhs.B() == rhs.B() &&
                        lhs.r() == rhs.r() &&
                        lhs.j() == rhs.j() &&
                        lhs.k() == rhs.k() &&
                        lhs.O() == rhs.O() &&
                        lhs.x() == rhs.x() &&
                        lhs.g() == rhs.g() &&
                        lhs.h() == rhs.h() &&
                        lhs.i() == rhs.i() &&
                        lhs.I() == rhs.I() &&
                        lhs.C() == rhs.C() &&
                        lhs.s() == rhs.s() &&
                        lhs.D() == rhs.D() &&
                        lhs.K() == rhs.K() &&
                        lhs.J() == rhs.J() &&
                        lhs.H() == rhs.H() &&
                        lhs.E() == rhs.E()
                }
                // Mixed or non-request pairs, such as one ImageRequest and one String, fall
                // through to the standard equals of lhs.
                return lhs == rhs
            }
        }
}
