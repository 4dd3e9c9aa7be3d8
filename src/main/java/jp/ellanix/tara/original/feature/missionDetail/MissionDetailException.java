/*
 * Checked exception type that declares no members of its own.
 */
package jp.ellanix.tara.original.feature.missionDetail;

final public class MissionDetailException extends Exception {

}
