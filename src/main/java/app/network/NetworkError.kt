package app.network

import java.io.IOException

/** The device has no usable network; a request failing with it is not retried. */
class NetworkError : IOException("No network connection")
