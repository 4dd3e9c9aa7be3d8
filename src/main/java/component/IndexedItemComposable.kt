package component

import app.apollo.adapters.MissionDetailBundle
import app.apollo.adapters.MissionDetailTopic

/**
 * A tuning mission's topic row tap (written from its caller, the tuning mission's rows): the
 * topic's first lesson, the topic, its bundle and the mission.
 */
fun interface IndexedItemComposable {
    /**
     * The arguments are positional: lesson code, topic, bundle, then mission id.
     */
    operator fun invoke(lessonCode: String, topic: MissionDetailTopic, bundle: MissionDetailBundle, missionId: String)
}
