/*
 * Immutable value holding two flags, home and bottomNavigation, compared field by field in equals
 * and hashCode and printed by toString.
 */
package capability;

public final class DradeZoCapability {
    private final boolean bottomNavigation;
    private final boolean home;

    /**
     * Argument order is home first, then bottomNavigation; swapping them still compiles but flips
     * the two flags.
     */
    public DradeZoCapability(boolean home, boolean bottomNavigation) {
        this.home = home;
        this.bottomNavigation = bottomNavigation;
    }

    /**
     * Reports the bottomNavigation flag; there is no separate entrance field.
     */
    public final boolean isEntranceActive() {
        return this.bottomNavigation;
    }

    public final boolean isHomeAvailable() {
        return this.home;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DradeZoCapability)) {
            return false;
        }
        DradeZoCapability dradeZoCapability = (DradeZoCapability) obj;
        if (this.home != dradeZoCapability.home) {
            return false;
        }
        return this.bottomNavigation == dradeZoCapability.bottomNavigation;
    }

    @Override
    public int hashCode() {
        // Example: home=true and bottomNavigation=false give 1231*31+1237 = 39398.
        return (Boolean.hashCode(this.home) * 31) + Boolean.hashCode(this.bottomNavigation);
    }

    @Override
    public String toString() {
        return "DradeZoCapability(home=" + this.home + ", bottomNavigation=" + this.bottomNavigation + ")";
    }
}
