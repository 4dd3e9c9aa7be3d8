/*
 * Names the three logo drawables as enum constants carrying their Int resource ids.
 */
package jp.ellanix.tara.original.common.designSystem

import res.Drawables

enum class JuniorHighLogo(val resourceId: Int) {
    HomeLogo(Drawables.home_logo),
    Shinkobetsu(Drawables.shinkobetsu),
    Logo(Drawables.logo),
    ;
}
