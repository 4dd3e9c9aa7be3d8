package injection.lorsarel;

import jp.ellanix.tara.student.feature.lorsaRel.AyaIntroduceForLorsaRelActivity;

/**
 * Fills the injected fields of the ineligible-grade intro activity.
 */
public interface LorsaRelActivityInjector {

    void inject(AyaIntroduceForLorsaRelActivity activity);
}
