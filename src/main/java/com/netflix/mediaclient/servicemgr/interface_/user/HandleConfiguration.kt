/*
 * Holds the rules for a user handle: length bounds, a pattern string and a required flag that
 * defaults to false. Equality, hashing and toString are written out over those four fields, and
 * toString reads labels that the companion fills through initStrings when it initializes.
 */
package com.netflix.mediaclient.servicemgr.interface_.user

import app.ngp.util.HashCombiner
import app.ngp.util.HashCombiner2 as StringHashCombiner
import text.ToStringHelper

data class HandleConfiguration(
    val minLength: Int,

    val maxLength: Int,
    val pattern: String,
    val isHandleRequired: Boolean = false
) {
    /**
     * Returns true for the same reference, otherwise false for a non-HandleConfiguration or at the
     * first field that differs, checked in declaration order.
     */
    infix override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else {
            if (other !is HandleConfiguration) {
                return false
            } else {
                if (this.minLength != other.minLength) {
                    return false
                } else {
                    if (this.maxLength != other.maxLength) {
                        return false
                    } else {
                        return if (this.pattern != other.pattern) false else this.isHandleRequired == other.isHandleRequired
                    }
                }
            }
        }
    }

    override fun hashCode(): Int {
        var hash: Int = Integer.hashCode(this.minLength)
        hash = HashCombiner.combine(this.maxLength, hash * 31, 31)
        hash = StringHashCombiner.combine(this.pattern, hash, 31)
        // Boolean.hashCode adds 1231 for true and 1237 for false, so two configurations differing
        // only in the flag hash six apart.
        return hash + java.lang.Boolean.hashCode(this.isHandleRequired)
    }

    /**
     * The builder and the flag go to ToStringHelper with a closing parenthesis, and its result is
     * the returned text.
     */
    override fun toString(): String {
        return ToStringHelper.appendAndClose(
            StringBuilder(toStringPrefix)
                .append(this.minLength).append(maxLengthLabel).append(this.maxLength).append(patternLabel)
                .append(this.pattern).append(handleRequiredLabel), this.isHandleRequired, ')'
        )
    }

    companion object {
        lateinit var toStringPrefix: String
        lateinit var patternLabel: String
        lateinit var patternParamName: String
        lateinit var maxLengthLabel: String
        lateinit var handleRequiredLabel: String

        /**
         * With repeat true the labels are assigned twice, first by the nested call and then here.
         */
        @JvmStatic
        fun initStrings(repeat: Boolean) {
            if (repeat) {
                initStrings(false)
            }

            patternLabel = ProfileType.decodeString("")
            patternParamName = ProfileType.decodeString("")
            handleRequiredLabel = ProfileType.decodeString("")
            maxLengthLabel = ProfileType.decodeString("")
            toStringPrefix = ProfileType.decodeString("")
        }

        init {
            initStrings(false)
        }
    }
}
