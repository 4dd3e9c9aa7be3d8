package jp.ellanix.tara.elementary.router;

import app.support.DateTimeUtils;

public abstract class ElementaryRouterIndex {

    /**
     * Fixed once at class load from today's date; it does not change if the app runs past
     * midnight.
     */
    private static final int routerIndex = DateTimeUtils.today(se.i_2.Companion).n();

    public static final int getRouterIndex() {
        return routerIndex;
    }
}
