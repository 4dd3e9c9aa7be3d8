package navigation;

public interface BrivoZoNavigation {

    /**
     * Opens mission adjust for the course; nothing is returned to callers.
     */
    void openBrivoZo(String courseCode);

}
