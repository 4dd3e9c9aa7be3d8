/*
 * Gathers the dialog entry points in one object, and each one passes its arguments unchanged to a
 * lower-level composable. scrollDialog hands the header, body and footer descriptions to
 * showDialog. simpleDialog hands plain title and message strings with the button properties to
 * InnerSimpleDialog.
 */
package app.dialog

import androidx.compose.runtime.Composable

/**
 * ダイアログのデザインテンプレートの集約
 */
object DialogTemplates {
    /**
     * スクロールを許容するダイアログを表示する
     */
    @Composable
    fun scrollDialog(
        dialogProperty: ElementaryDialogProperty,
        headerProperty: DialogHeader,
        bodyProperty: DialogTitleStyle,
        footerProperty: DialogButtons
    ) {
        // Only the parameter name changes here, to elementaryDialogProperty; every value is passed
        // through as received.
        showDialog(
            elementaryDialogProperty = dialogProperty,
            headerProperty = headerProperty,
            bodyProperty = bodyProperty,
            footerProperty = footerProperty
        )
    }

    /**
     * タイトル、メッセージとボタンのみのシンプルなダイアログを表示する
     */
    @Composable
    fun simpleDialog(
        title: String,
        message: String,
        positiveButtonProperty: ElementaryDialogButtonProperty,
        negativeButtonProperty: ElementaryDialogButtonProperty? = null,
        onDismiss: () -> Unit
    ) {
        InnerSimpleDialog(
            title = title,
            message = message,
            positiveButtonProperty = positiveButtonProperty,
            negativeButtonProperty = negativeButtonProperty,
            onDismiss = onDismiss
        )
    }
}
