package jp.ellanix.tara.original.feature.home.composables;

/**
 * Callbacks for three carousel clicks: news, content search and marketing, none taking arguments.
 */
public interface HomeCarouselCallbacks {
    void newsClicked();

    void contentSearchClicked();

    void marketingClicked();
}
