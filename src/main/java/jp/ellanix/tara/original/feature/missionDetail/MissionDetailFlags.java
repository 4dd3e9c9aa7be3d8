/*
 * isEnabled returns true on every call; nothing else is declared.
 */
package jp.ellanix.tara.original.feature.missionDetail;

abstract public class MissionDetailFlags {
  public static boolean isEnabled() {
    return true;
  }
}
