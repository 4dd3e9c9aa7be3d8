// Stand-in for play-services-oss-licenses (not served): the licences menu screen, with the title
// setter TaraApp calls. It shows the title only.
package com.google.android.gms.oss.licenses

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

class OssLicensesMenuActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = activityTitle })
    }

    companion object {
        private var activityTitle: String = ""

        @JvmStatic
        fun setActivityTitle(title: String) {
            activityTitle = title
        }
    }
}
