package jp.ellanix.tara.original.feature.home.composables;

/**
 * ホームのレッスンキュレーションカルーセルに付けるタグを、インデックスから組み立てる。
 */
public final class DraneFenCarouselTags {
    public static final DraneFenCarouselTags INSTANCE = new DraneFenCarouselTags();

    private DraneFenCarouselTags() {
    }

    /**
     * For example index 3 gives "DraneFenCarousel_3"; indexes are not range-checked, so
     * negatives produce a tag too.
     */
    public final String carouselTag(int index) {
        return "DraneFenCarousel_" + index;
    }
}
