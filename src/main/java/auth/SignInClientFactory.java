/*
 * Builds a SignInClient from the given arguments, casting options to GoogleSignInOptions.
 */
package auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

import api.Api;
import api.ApiClient;
import client.ClientSettings;
import signin.SignInClient;

final class SignInClientFactory extends Api.ClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ApiClient.ConnectionCallbacks connectedListener, ApiClient.OnConnectionFailedListener connectionFailedListener) {
        // A non-null options object of another type makes the cast throw ClassCastException; null
        // is passed through unchanged.
        return new SignInClient(context, looper, clientSettings, (GoogleSignInOptions) options, connectedListener, connectionFailedListener);
    }
}
