package jp.ellanix.tara.original.navigation.result

/**
 * Host of the mission subject setting sheet (home, the mission list, my page): told when the
 * chosen subjects were saved (written from MissionSubjectSettingModalFragment, which casts its
 * parent fragment or activity to it).
 */
interface MissionSubjectSettingResultCallback {
    /**
     * The call carries no subjects, so a host that needs them reads them itself.
     */
    fun onSubjectsSaved()
}
