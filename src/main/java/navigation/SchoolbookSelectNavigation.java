/*
 * Hooks split by parameter type: onAttach and onEnter take an n_2 host, onDetach and onExit take
 * an o_2 target. The enter and exit pair also carry a SubjectFragment.
 */
package navigation;

import lazy.LazyListScope;

import app.elementary.report.SubjectFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

public interface SchoolbookSelectNavigation {

    void onAttach(androidx.fragment.app.n_2 host);

    void onDetach(androidx.fragment.app.o_2 target);

    void onEnter(androidx.fragment.app.n_2 host, SubjectFragment subjectFragment);

    void onExit(androidx.fragment.app.o_2 target, SubjectFragment subjectFragment);

    /**
     * Works on a LazyListScope, given a List and three one-argument callbacks.
     */
    void onPeriod(LazyListScope lazyListScope, List sectionLifecycle, Function1 sectionSection, Function1 sectionCoroutineScope, Function1 sectionCallback);

}
