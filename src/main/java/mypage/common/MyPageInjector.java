package mypage.common;

import jp.ellanix.tara.student.feature.mypage.MyPageActivity;

/**
 * Fills the injectable fields of the given MyPageActivity instance.
 */
public interface MyPageInjector {
    void injectMyPage(MyPageActivity instance);
}
