/*
 * Tests UpsellViewModel's purchase gating and purchase flow without any server. viewModel() passes
 * the screen kind in through SavedStateHandle under arg_screen_kind. It also supplies a
 * PurchaseFlowController over the UnpaidBilling repository with an empty token callback. One test
 * buys from a Robolectric activity and waits for the failure; the other checks which checkboxes
 * make isReadyToPurchase true.
 */
package studentlearn

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import billing.UnpaidBilling
import app.payment.PurchaseFlowController
import app.session.AyaAccessTokenCallback
import billing.IABError
import billing.ResultCode
import jp.ellanix.tara.core.apolloSchema.type.ScreenKindEnum
import jp.ellanix.tara.student.feature.upsell.UpsellViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The upsell screen's purchase: with the billing layer answering unpaid, buying ends in the purchase error. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpsellViewModelTest {
    private fun viewModel(screenKind: ScreenKindEnum) = UpsellViewModel(
        SavedStateHandle(mapOf("arg_screen_kind" to screenKind)),
        PurchaseFlowController(UnpaidBilling.repository(), AyaAccessTokenCallback { }),
    )

    @Test
    fun purchaseStaysUnpaidAndShowsThePurchaseError() {
        val viewModel = viewModel(ScreenKindEnum.junior_high)
        viewModel.setParentConsentChecked(true)
        assertTrue(viewModel.uiState.value.isReadyToPurchase())

        // setup() moves the activity through its lifecycle, so the purchase has a live Activity to
        // start from.
        viewModel.startPurchase(Robolectric.buildActivity(Activity::class.java).setup().get())
        // Idles the main looper until a throwable is set or 10 s pass; the do-while idles at least
        // once. Unlike the other loops it does not sleep between passes.
        val deadline = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
        } while (viewModel.uiState.value.throwable == null && System.currentTimeMillis() < deadline)

        val state = viewModel.uiState.value
        assertFalse(state.isPurchaseSucceeded)
        assertFalse(state.isLoading)
        // The cast fails the test if the error is not an IABError; its title resource must be
        // GENERIC_TITLE.
        assertEquals(ResultCode.GENERIC_TITLE, (state.throwable as IABError).errorTitleRes)
    }

    @Test
    fun elementaryNeedsTheEnvironmentCheckAsWellAsParentConsent() {
        val viewModel = viewModel(ScreenKindEnum.elementary)
        viewModel.setParentConsentChecked(true)
        // For elementary, parent consent alone is not enough. Both it and the
        // supported-environment check must be set before isReadyToPurchase turns true.
        assertFalse(viewModel.uiState.value.isReadyToPurchase())
        viewModel.setElementarySupportedChecked(true)
        assertTrue(viewModel.uiState.value.isReadyToPurchase())
    }
}
