/*
 * Pairs a loaded mission with whether the user is on a trial.
 */
package app.mission

data class MissionDetailData(val mission: Mission, val isTrialUser: Boolean)
