/*
 * Builds ProxyClient instances, passing the context, looper, settings and both connection
 * callbacks straight through.
 */
package auth;

import android.content.Context;
import android.os.Looper;

import api.Api;
import authproxy.ProxyClient;
import client.ClientSettings;
import connection.InternalConnectionCallbacks;
import connection.InternalConnectionFailedListener;

final class DefaultClientFactory extends Api.ClientBuilder {

    @Override
    public final Api.Client buildClientInternal(Context context, Looper looper, ClientSettings clientSettings, Object options, InternalConnectionCallbacks connectionCallbacks, InternalConnectionFailedListener connectionFailedListener){
        // The options argument is not forwarded; the client always receives null in its place.
        return new ProxyClient(
                context,
                looper,
                clientSettings,
                null,
                connectionCallbacks,
                connectionFailedListener
        );
    }
}
