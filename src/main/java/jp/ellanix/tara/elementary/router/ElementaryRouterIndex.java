/*
 * getRouterIndex returns the year read once at class initialisation, so it stays fixed for the
 * life of the process.
 */
package jp.ellanix.tara.elementary.router;

import app.support.DateTimeUtils;

public abstract class ElementaryRouterIndex {

    public static final int year = DateTimeUtils.INSTANCE.today(kotlinx.datetime.LocalDate.Companion).getYear();

    public static final int getRouterIndex() {
        return year;
    }
}
