package jp.ellanix.tara.student.feature.drataVia.elementary

import androidx.activity.ComponentActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The elementary study report activity's base, written from its one subclass (no definition stands
 * in the source): a Hilt entry point, so the report's view model comes from Hilt's factory.
 */
@AndroidEntryPoint(ComponentActivity::class)
abstract class DrataViaBaseActivity : Hilt_DrataViaBaseActivity()
