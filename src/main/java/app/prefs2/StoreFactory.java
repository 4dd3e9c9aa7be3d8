/*
 * Builds an AnalyticsLocals from a Context and SharedPreferences. It calls
 * AccountRegisterPaymentContentLambda.create, passes the result through
 * CourseDetailFragmentKt.checkNotNull, then casts it to AnalyticsLocals.
 */
package app.prefs2;

import analytics.AnalyticsLocals;

import inject.CourseDetailFragmentKt;
import inject.ItemComposeModel;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class StoreFactory implements ItemComposeModel {

    // The module's result must not be null.
    public static AnalyticsLocals create(Context context, SharedPreferences preferences) {
        return (AnalyticsLocals) CourseDetailFragmentKt.checkNotNull(AccountRegisterPaymentComposables.AccountRegisterPaymentContentLambda.create(context, preferences));
    }

}
