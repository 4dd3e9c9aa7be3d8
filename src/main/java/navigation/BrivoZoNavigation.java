package navigation;

public interface BrivoZoNavigation {

    /**
     * Only the description is passed, and nothing is returned to callers.
     */
    void showMessage(String description);

}
