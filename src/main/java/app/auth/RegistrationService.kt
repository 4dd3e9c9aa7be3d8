package app.auth

/**
 * Errors of the Aya sign-up the registration screens tell apart (named by the e-mail verification screen; the first
 * commit does not hold the class): the code entered for the e-mail is not the one sent.
 */
object RegistrationService {
    /**
     * It has no message or cause, so callers catch it by its type.
     */
    class InvalidEmailVerificationCodeException : Exception()
}
