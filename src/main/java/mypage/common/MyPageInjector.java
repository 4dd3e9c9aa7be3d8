/*
 * Hilt entry point installed in the activity component, declaring injectMyPage, which takes a
 * MyPageActivity instance.
 */
package mypage.common;

import jp.ellanix.tara.student.feature.mypage.MyPageActivity;

@dagger.hilt.EntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface MyPageInjector {
    void injectMyPage(MyPageActivity instance);
}
