/*
 * Hilt entry point installed in the activity component; its inject method takes an
 * AyaIntroduceForLorsaRelActivity whose fields the component fills.
 */
package injection.lorsarel;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import jp.ellanix.tara.student.feature.lorsaRel.AyaIntroduceForLorsaRelActivity;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface LorsaRelActivityInjector {

    void inject(AyaIntroduceForLorsaRelActivity activity);
}
