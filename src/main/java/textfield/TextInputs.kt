package textfield

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The text fields of the social sheets. */
object TextInputs {
    /**
     * A text field showing [placeholder] while empty; a failed [validation] marks it in error and
     * shows its message under it.
     */
    @Composable
    fun ValidatedTextField(
        placeholder: String,
        value: String,
        onValueChange: (String) -> Unit,
        modifier: Modifier = Modifier,
        validation: ValidationState = ValidationCleared(""),
        keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
        keyboardActions: KeyboardActions = KeyboardActions.Default,
    ) {
        val failed = validation is ValidationFailed
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            placeholder = { Text(placeholder) },
            isError = failed,
            supportingText = if (failed) ({ Text(validation.message) }) else null,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
        )
    }
}
