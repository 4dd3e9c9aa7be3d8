/*
 * Navigation contract with two halves. confirm and execute receive a NavGraphBuilder plus
 * callbacks for back, completion, cancel and retake. openUrl, refresh, reset and selectSubject
 * take no graph and act on a URL, a SubjectCode or nothing.
 */
package navigation;

import jp.ellanix.tara.core.apolloSchema.type.SubjectCode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import graph.NavGraphBuilder;

public interface AlnoVioNavigation {

    void confirm(NavGraphBuilder navGraphBuilder, Function0 onBack);

    void execute(NavGraphBuilder navGraphBuilder, Function1 onComplete, Function0 onCancel, Function0 onRetake, Function0 onBack);

    void openUrl(String url);

    void refresh();

    void reset();

    void selectSubject(SubjectCode subjectCode);

}
