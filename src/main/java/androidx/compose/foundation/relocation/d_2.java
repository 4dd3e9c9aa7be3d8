/*
 * c maps a rectangle into another coordinate space by applying, through rect.x, the value from
 * coordinates.g0(otherCoordinates, false).q(); a exposes it. b finds the F.a_2 for a node.
 */
package androidx.compose.foundation.relocation;

import I0.s_2;

import K0.B0_2;
import K0.j_2;

import r0.i_2;

abstract class d_2 {
    private static final i_2 c(s_2 coordinates, s_2 otherCoordinates, i_2 rect) {
        return rect.x(coordinates.g0(otherCoordinates, false).q());
    }

    public static final i_2 a(s_2 coordinates, s_2 otherCoordinates, i_2 rect) {
        return c(coordinates, otherCoordinates, rect);
    }

    // Falls back to the default responder when no ancestor provides one
    public static final F.a_2 b(j_2 node) {
        // When S1 on the node's Z0 is false, nothing is searched and null is returned, so callers
        // must handle null.
        if (!node.Z0().S1()) {
            return null;
        }
        F.a_2 responder = (F.a_2) B0_2.a(node, f_2.N);
        return responder == null ? F.d_2.b(node) : responder;
    }
}
