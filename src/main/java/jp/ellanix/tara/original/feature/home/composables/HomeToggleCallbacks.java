package jp.ellanix.tara.original.feature.home.composables;

/**
 * Actions a home toggle reports back, including collapse state changes.
 */
public interface HomeToggleCallbacks {
    void onPrimaryAction();

    void onSecondaryAction();

    void onVisibilityChanged(boolean isCollapsed);
}
