/*
 * Declares SaveSlotDefaults, an empty object with no members or state.
 */
package cloudsave

object SaveSlotDefaults
