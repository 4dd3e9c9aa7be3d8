/*
 * Holds one public, non-final static int that any code may reassign.
 */
package app.ids;

public abstract class ResourceIds {
    public static int resId = 2131362125;
}
