/*
 * Backs a student signup profile form by keeping the form data, the latest validation result, the
 * loading flag, the current error and the prefecture list in one StateFlow. Each form submission
 * goes into a conflated channel, and the flow read from it is deduplicated and debounced before
 * being sent to validateSignup. The newest result replaces validationResult. onClickNext validates
 * once more, sends a confirmation email and publishes a navigation event carrying the returned
 * consent id. A zip code lookup fills the address through updateFormData, which triggers
 * validation again. Retryable errors hold a reference back to the method that failed.
 */
package jp.ellanix.tara.student.feature.registerAccount.student_profile

import app.account.AccountFormData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.auth.AddressNotFoundException
import app.auth.BadRequestException as IgnorableApiError
import app.auth.SignupApiClient
import jp.ellanix.tara.core.schema.aya.EmailConfirmationResponse
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.logging.Logger
import app.support.EventWrapper
import app.support.LoadState
import app.support.StateFlows.toStateFlow
import app.support.collectApiResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
internal class StudentProfileViewModel @Inject constructor(private val accountRegisterStudentProfileRepository: SignupApiClient) : ViewModel() {

  private val repository = accountRegisterStudentProfileRepository
  /**
   * CONFLATED keeps only the newest value that hasn't been read yet, so trySend never suspends and
   * a burst of submits collapses to the last one.
   */
  private val _eventChannel = Channel<AccountFormData>(Channel.CONFLATED)
  /**
   * onStart emits an empty AccountFormData, so validation also runs once at startup before the
   * user submits anything.
   */
  private val _eventFlow = _eventChannel.receiveAsFlow().onStart { emit(AccountFormData()) }
  private val _state = MutableStateFlow(ViewState.initialState)
  val uiState = _state.asStateFlow()
  /**
   * Stays null until onClickNext gets a non-null consent id, and each success sets a new wrapper.
   */
  private val _navigation = MutableStateFlow<EventWrapper<ScreenEvent>?>(null)
  val navigation = _navigation.asStateFlow()

  sealed class ScreenEvent {
    data class MoveToNextScreen(val consentId: String, val formData: AccountFormData) : ScreenEvent()
  }

  data class ViewState(
    val isLoading: Boolean,
    /**
     * このフォーム入力上で発生したエラー
     * API リクエストに関するエラー (インターネット接続エラーや拒否ステータス)
     * フォームのバリデーションエラー
     */
    val error: FormError?,
    val formData: AccountFormData,
    val validationResult: AccountFormData.ValidationResult,
    val prefectureList: List<*>?,
  ) {
    /**
     * Recomputed on every read from the current formData and validationResult, so it never goes
     * stale against either one.
     */
    val isFormValid: Boolean
      get() = AccountRegisterStudentProfileFormDataState(formData, validationResult).isValid

    companion object {
      val initialState = ViewState(
        isLoading = false,
        error = null,
        formData = AccountFormData(),
        validationResult = AccountFormData.ValidationResult(),
        prefectureList = null,
      )
    }
  }

  /**
   * Both run when the ViewModel is built: the validation observer and the prefecture request each
   * launch in viewModelScope.
   */
  init {
    observeZipCodeChanges()
    requestPrefectureList()
  }

  @OptIn(FlowPreview::class)
  private fun observeZipCodeChanges() {
    // distinctUntilChanged drops equal form data, and debounce waits for 600 ms of quiet.
    // transformLatest cancels a validation still in flight when newer data arrives. For example,
    // three submits 200 ms apart lead to one request with the third value.
    _eventFlow
      .distinctUntilChanged()
      .debounce(600L)
      .transformLatest {
        emitAll(repository.validateSignup(it))
      }
      .onEach {
        // Loading is skipped so the previous result stays on screen. An error, or content with no
        // data, resets validationResult to an empty ValidationResult.
        if (it == LoadState.Loading) return@onEach
        _state.update { state ->
          val validationResult =
            (it.dataOrNull() as AccountFormData.ValidationResult?) ?: AccountFormData.ValidationResult()
          state.copy(validationResult = validationResult)
        }
      }
      .launchIn(viewModelScope)
  }

  private fun requestPrefectureList() {
    viewModelScope.launch {
      // Each emitted state overwrites isLoading and error and sets prefectureList to that state's
      // dataOrNull. A failure becomes RequestPrefectureListError, whose retry calls this method
      // again.
      collectApiResult(repository.getPrefectures()) {
        _state.update { prevState ->
          val error = it.errorOrNull()
          prevState.copy(
            isLoading = it.isLoading,
            error = if (error != null) {
              FormError.RequestPrefectureListError(error, ::requestPrefectureList)
            } else {
              null
            },
            prefectureList = it.dataOrNull(),
          )
        }
      }
    }
  }

  fun clearError() {
    _state.update {
      it.copy(
        error = null,
      )
    }
  }

  fun onClickNext() {
    // Uses the form data held at the moment of the click, not later edits.
    val formData = _state.value.formData

    // バリデーションが通ったときだけ確認メールを送る
    repository.validateSignup(formData)
      .mapNotNull {
        // Only content that is valid and not a duplicate passes formData downstream. Every other
        // case either sets an error or is dropped, so the email step runs only after a passing
        // validation.
        when (it) {
          // Loading は無視
          LoadState.Loading -> null

          // validate に失敗
          is LoadState.Error -> {
            _state.update { prevState ->
              prevState.copy(
                error = FormError.GeneralError(it.throwable, ::onClickNext)
              )
            }
            null
          }

          is LoadState.Content -> {
            val validationResult = it.data as AccountFormData.ValidationResult
            // The duplicate check comes before isValid, so a duplicated email shows
            // DuplicatedEmailAddress rather than ValidationErrorRemaining.
            if (validationResult.email.isDuplicated) {
              _state.update { prevState ->
                prevState.copy(
                  error = FormError.DuplicatedEmailAddress,
                  validationResult = validationResult,
                )
              }
              null
            } else if (validationResult.isValid) {
              formData
            } else {
              _state.update { prevState ->
                prevState.copy(
                  error = FormError.ValidationErrorRemaining,
                  validationResult = validationResult,
                )
              }
              null
            }
          }
        }
      }
      .flatMapLatest { formData ->
        val email = checkNotNull(formData.email)
        // Only states whose data is an EmailConfirmationResponse act here. A consent id triggers
        // navigation with the form data that was validated. A missing id is reported to Logger and
        // sets ConsentIdNotExists, which retries the whole click.
        repository
          .sendEmailConfirmation(email)
          .flow.map { it.body() }
          .toStateFlow()
          .map {
            (it.dataOrNull() as EmailConfirmationResponse?)?.let { value ->
              val consentId = value.consentId
              if (consentId != null) {
                _navigation.value = EventWrapper(
                  ScreenEvent.MoveToNextScreen(
                    consentId = consentId,
                    formData = formData
                  )
                )
              } else {
                _state.update { prevState ->
                  Logger.report(IllegalStateException("Consent id is null"))
                  prevState.copy(
                    isLoading = false,
                    error = FormError.ConsentIdNotExists(::onClickNext),
                  )
                }
              }
            }
          }
      }
      .launchIn(viewModelScope)
  }

  fun requestAddressFromZipCode() {
    // With no zip code, nothing is requested and the state is left unchanged.
    val zipCode = _state.value.formData.zipCode ?: return
    viewModelScope.launch {
      collectApiResult(repository.getAddressByZipCode(zipCode)) {
        _state.update { state ->
          val error = it.errorOrNull()
          val formError =
            if (error != null && error !is IgnorableApiError) {
              if (error is AddressNotFoundException) {
                FormError.AddressNotFoundError
              } else {
                FormError.GeneralError(error, ::requestAddressFromZipCode)
              }
            } else {
              null
            }
          state.copy(isLoading = it.isLoading, error = formError)
        }
        // Runs only once data arrives. It re-reads formData after the state update above and
        // replaces the whole address, which updateFormData then submits for validation.
        val address = it.dataOrNull() ?: return@collectApiResult
        val formData = _state.value.formData
        updateFormData(
          formData.copy(
            address = AccountFormData.Address(
              prefectureCode = address.prefecture.code,
              prefectureName = address.prefecture.name,
              city = address.cityName,
              district = address.districtName,
            )
          )
        )
      }
    }
  }

  fun updateFormData(formData: AccountFormData, partialStateUpdateMode: Boolean = false) {
    _state.update { state ->
      state.copy(formData = formData)
    }
    // In partial mode the data is stored without being sent for validation, so validationResult
    // can lag behind formData until submitFormData is called.
    if (partialStateUpdateMode) return
    submitFormData()
  }

  fun submitFormData() {
    // Kana fields are normalized and written back before sending, so the UI state and the
    // validator see the same values.
    val formData = _state.value.formData.copy(
      address = _state.value.formData.address.normalizeKanaFields(),
    )

    _state.update { state ->
      state.copy(formData = formData)
    }

    // 最後に更新した値を formData に流す
    _eventChannel.trySend(formData)
  }

  /**
   * Variants carrying onRetry hold method references, so retrying repeats the exact request that
   * failed.
   */
  sealed class FormError {
    data object ValidationErrorRemaining : FormError()

    data class GeneralError(
      val throwable: Throwable,
      val onRetry: () -> Unit,
    ) : FormError()

    data object DuplicatedEmailAddress : FormError()
    data object AddressNotFoundError : FormError()

    data class RequestPrefectureListError(
      val throwable: Throwable,
      val onRetry: () -> Unit,
    ) : FormError()

    data class ConsentIdNotExists(
      val onRetry: () -> Unit,
    ) : FormError()
  }
}
