package ui.checkbox

// The description is always null; it only shows up in toString and in the hashCode weighting.
class CheckboxText(val label: String, val errorMessage: String?) {

    /**
     * Equality covers only label and errorMessage.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CheckboxText) {
            return false
        }
        if (label != other.label) {
            return false
        }
        if (errorMessage != other.errorMessage) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // 961 is 31 squared. A null errorMessage adds 0, so a label with hash h gives h * 961,
        // wrapping on Int overflow.
        return label.hashCode() * 961 + (errorMessage?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // The text uses the name HawkinsCheckboxText.
        return "HawkinsCheckboxText(label=" + label + ", description=null, errorMessage=" + errorMessage + ')'
    }
}
