package jp.ellanix.tara.student.feature.mypage

import jp.ellanix.tara.student.di.InjectingActivity
import mypage.common.MyPageInjector

/** Hilt base of my page (its decompiled base is missing): fills the fields through MyPageInjector. */
abstract class MyPageBaseActivity : InjectingActivity() {
    /**
     * The component must implement MyPageInjector and this must be a MyPageActivity; otherwise
     * either cast fails.
     */
    override fun inject(component: Any) = (component as MyPageInjector).injectMyPage(this as MyPageActivity)
}
