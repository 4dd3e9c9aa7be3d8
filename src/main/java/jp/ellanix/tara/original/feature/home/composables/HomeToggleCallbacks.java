package jp.ellanix.tara.original.feature.home.composables;

/**
 * Two click callbacks, plus a toggle callback that receives the new toggle state as isDrataVia.
 */
public interface HomeToggleCallbacks {
    void didClickDrataVia();

    void didClickExamReport();

    void didChangeToggleState(boolean isDrataVia);
}
