/*
 * Holds a mutation result, a nullable list of AllocateSyntheticTest, which toString prints as
 * Data(allocateSyntheticTests=...).
 */
package app.ngp.graphql

import com.apollographql.apollo3.api.Mutation

data class AllocateSyntheticTestsData(val allocateSyntheticTests: List<AllocateSyntheticTest>? ) : Mutation.Data {
    override fun toString(): String = "Data(allocateSyntheticTests=$allocateSyntheticTests)"
}
