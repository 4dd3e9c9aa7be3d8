/*
 * Holds static shared Api setup: a default ClientKey, a DefaultClientFactory builder, an Api
 * combining both under "Auth.PROXY_API", and a ProxyApiImpl.
 */
package auth;

import api.Api;
import authproxy.ProxyApiImpl;
import proxy.ProxyApi;

public abstract class AuthApi {

    public static final Api.ClientKey DEFAULT_OPTIONS  = new Api.ClientKey();

    private static final Api.ClientBuilder CLIENT_BUILDER = new DefaultClientFactory();
    public static final Api PROXY_API =
            new Api("Auth.PROXY_API", CLIENT_BUILDER, DEFAULT_OPTIONS);
    public static final ProxyApi PROXY = new ProxyApiImpl();
}
