/*
 * Wraps one nullable string value; toString prints it as LocalizedDescription1.
 */
package app.ngp.graphql

data class LocalizedDescriptionValue(
    val value: String?,
) {
    override fun toString(): String {
        return "LocalizedDescription1(value=$value)"
    }
}
