package jp.ellanix.tara.elementary.router;

/**
 * Fills the injected fields of the router activity.
 */
public interface ElementaryRouterInjector {

    void inject(ElementaryRouterActivity activity);
}
