package jp.ellanix.tara.student.feature.webview

import androidx.activity.ComponentActivity

/** Base of the in-app web view screen (it injects nothing). */
abstract class WebViewBaseActivity : ComponentActivity()
