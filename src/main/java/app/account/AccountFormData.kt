/*
 * Holds the values typed into an account form as nested immutable data classes, each with an
 * isValid check that only tests for non-empty text. A parallel ValidationResult tree carries
 * per-field error messages. Form checks combine through allTrue and isValidText, while result
 * checks combine through noErrors, so a result is valid only when every Error slot is null. The
 * form classes implement Serializable; the result classes do not.
 */
package app.account

import java.io.Serializable

data class AccountFormData(
    val name: Name = Name(),
    val phoneNumber: String? = null,
    val email: String? = null,
    val password: Password = Password(),
    val zipCode: String? = null,
    val address: Address = Address(),
    val parentConsentChecked: Boolean = false,
    val receiveInformation: Boolean = true,
    val gradeId: String? = null,
): Serializable {

    /**
     * True only when consent is ticked and name, password, address, zip code and email all hold
     * non-empty text; phoneNumber, gradeId and receiveInformation are not consulted.
     */
    fun isValid(): Boolean {
        return allTrue(
            parentConsentChecked,
            name.isValid(),
            password.isValid(),
            address.isValid(),
            zipCode.isValidText(),
            email.isValidText()
        )
    }

    data class Address(
        val prefectureName: String? = null,
        val prefectureCode: String? = null,
        val city: String? = null,
        val district: String? = null,
        val streetName: String? = null
    ) : Serializable {
        /**
         * Requires prefecture code and name, city and district; streetName may stay null or empty.
         */
        fun isValid(): Boolean {
            return allTrue(
                prefectureCode.isValidText(),
                prefectureName.isValidText(),
                city.isValidText(),
                district.isValidText()
            )
        }
    }

    data class Name(
        val kanji: Kanji = Kanji(),
        val phoneticGuide: PhoneticGuide = PhoneticGuide()
    ) : Serializable {
        fun isValid(): Boolean {
            return allTrue(kanji.isValid(), phoneticGuide.isValid())
        }

        data class Kanji(val lastName: String? = null, val firstName: String? = null) : Serializable {
            fun isValid(): Boolean {
                return allTrue(lastName.isValidText(), firstName.isValidText())
            }
        }

        data class PhoneticGuide(val lastName: String? = null, val firstName: String? = null) : Serializable {
            fun isValid(): Boolean {
                return allTrue(lastName.isValidText(), firstName.isValidText())
            }
        }
    }

    data class Password(
        val password: String? = null,
        val passwordConfirm: String? = null
    ) : Serializable {
        /**
         * Only requires both entries to be non-empty; whether they match is left to
         * isPasswordConfirmed.
         */
        fun isValid(): Boolean {
            return allTrue(password.isValidText(), passwordConfirm.isValidText())
        }

        /**
         * A confirmation not yet entered counts as confirmed: password "ab" with confirm null
         * gives true, while confirm "ac" gives false.
         */
        fun isPasswordConfirmed(): Boolean {
            return passwordConfirm == null || this.password == this.passwordConfirm
        }
    }

    data class ValidationResult(
        val name: NameError = NameError(),
        val password: Error? = null,
        val zipCode: Error? = null,
        val address: AddressError = AddressError(),
        val phoneNumber: Error? = null,
        val email: EmailError = EmailError()

    ) {
        /**
         * The property and the function would both compile to a JVM method named isValid, so the
         * getter is renamed to keep the two signatures distinct.
         */
        @get:JvmName("isValidResult")
        val isValid: Boolean get() = isValid()

        /**
         * Password, zip code and phone number must carry no Error, and each nested group must also
         * report valid.
         */
        fun isValid(): Boolean {
            return allTrue(
                noErrors(password, zipCode, phoneNumber),
                name.isValid(),
                address.isValid(),
                email.isValid(),
            )
        }

        data class NameError(
            val kanji: KanjiError = KanjiError(),
            val phoneticGuide: PhoneticGuideError = PhoneticGuideError()
        ) {

            fun isValid(): Boolean {
                return allTrue(kanji.isValid(), phoneticGuide.isValid())
            }

            data class KanjiError(
                val lastName: Error? = null,
                val firstName: Error? = null,
            ) {
                /**
                 * Joins the messages of both name parts, last name first, and is empty when
                 * neither part has an Error.
                 */
                val messages: List<String>
                    get() {
                        return listOfNotNull(lastName?.messages, firstName?.messages)
                            .flatten()
                    }

                fun isValid(): Boolean {
                    return noErrors(lastName, firstName)
                }
            }

            data class PhoneticGuideError(
                val lastName: Error? = null,
                val firstName: Error? = null
            ) {
                val messages: List<String>
                    get() {
                        return listOfNotNull(lastName?.messages, firstName?.messages)
                            .flatten()
                    }

                fun isValid(): Boolean {
                    return noErrors(lastName, firstName)
                }

            }
        }

        data class AddressError(
            val prefectureCode: Error? = null,
            val city: Error? = null,
            val district: Error? = null,
            val streetName: Error? = null
        ) {
            /**
             * Messages are concatenated in field order: prefecture code, city, district, street.
             */
            val messages: List<String>
                get() {
                    return listOfNotNull(
                        prefectureCode?.messages,
                        city?.messages,
                        district?.messages,
                        streetName?.messages
                    ).flatten()
                }


            fun isValid(): Boolean {
                return noErrors(
                    prefectureCode,
                    city,
                    district,
                    streetName
                )
            }
        }

        data class EmailError(val identifier: Error? = null) {
            fun isValid(): Boolean {
                return identifier == null
            }

            /**
             * True only when the identifier error contains this exact message string; a null
             * identifier gives false.
             */
            val isDuplicated: Boolean get() {
                return identifier?.messages?.contains("メールアドレスは既に利用されています") == true
            }
        }

        /**
         * One field may carry several messages, which the messages getters flatten into one list.
         */
        data class Error(val messages: List<String>)
    }

}

/**
 * Null and "" fail, while whitespace such as " " passes.
 */
private fun String?.isValidText(): Boolean {
    return !this.isNullOrEmpty()
}

/**
 * Folds from true, so an empty call gives true; every argument is already evaluated before the
 * fold runs.
 */
private fun allTrue(vararg booleans: Boolean): Boolean = booleans.fold(true) { acc, value -> acc && value }

/**
 * True when each argument is null, and also for an empty call.
 */
private fun noErrors(vararg errors: AccountFormData.ValidationResult.Error?): Boolean = errors.all { it == null }
