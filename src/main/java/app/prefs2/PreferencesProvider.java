/*
 * Supplies SharedPreferences for a Context by calling
 * AccountRegisterPaymentContentLambda.getPreferences, passing the result through
 * CourseDetailFragmentKt.checkNotNull and casting it to SharedPreferences.
 */
package app.prefs2;

import inject.CourseDetailFragmentKt;
import inject.ItemComposeModel;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class PreferencesProvider implements ItemComposeModel {

    // The module's result must not be null.
    public static SharedPreferences getPreferences(Context context) {
        return (SharedPreferences) CourseDetailFragmentKt.checkNotNull(AccountRegisterPaymentComposables.AccountRegisterPaymentContentLambda.getPreferences(context));
    }

}
