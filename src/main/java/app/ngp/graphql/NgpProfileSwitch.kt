/*
 * Holds a result whose concrete kind is named by a type-name string. It carries a success part and
 * a failure part, and each one is null when absent. Equality and hash take in all three fields.
 */
package app.ngp.graphql

class NgpProfileSwitch(
  val typename: String,
  val onNGPProfileSwitchSuccess: OnNGPProfileSwitchSuccess?,
  val onNGPProfileSwitchFailure: OnNGPProfileSwitchFailure?
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpProfileSwitch) return false

    if (typename != other.typename) return false
    if (onNGPProfileSwitchSuccess != other.onNGPProfileSwitchSuccess) return false
    if (onNGPProfileSwitchFailure != other.onNGPProfileSwitchFailure) return false

    return true
  }

  override fun hashCode(): Int {
    var result = typename.hashCode()
    // Null parts add 0, so when both parts are absent the hash is 31 * 31 = 961 times the
    // typename's hash.
    result = 31 * result + onNGPProfileSwitchSuccess.hashCode()
    result = 31 * result + onNGPProfileSwitchFailure.hashCode()
    return result
  }

  override fun toString(): String = "NgpProfileSwitch(__typename=$typename, onNGPProfileSwitchSuccess=$onNGPProfileSwitchSuccess, onNGPProfileSwitchFailure=$onNGPProfileSwitchFailure)"

}
