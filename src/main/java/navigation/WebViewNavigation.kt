package navigation

/** Opens a URL in the in-app web view (impl app/navigation3/WebViewNavigator). */
interface WebViewNavigation {
    /**
     * Takes the address as a plain string; callers build the full URL.
     */
    fun openWebView(url: String)
}
