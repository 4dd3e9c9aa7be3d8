/*
 * Builds an AuthClient from the given arguments, casting options to Auth.AuthOptions.
 */
package auth;

import android.content.Context;
import android.os.Looper;

import api.Api;
import api.ApiClient;
import authclient.AuthClient;
import client.ClientSettings;

final class ProxyClientFactory extends Api.ClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, ApiClient.ConnectionCallbacks connectedListener, ApiClient.OnConnectionFailedListener connectionFailedListener) {
        // A non-null options object of any other type makes this cast throw ClassCastException,
        // while null passes through.
        return new AuthClient(context, looper, clientSettings, (Auth.AuthOptions) options, connectedListener, connectionFailedListener);
    }
}
