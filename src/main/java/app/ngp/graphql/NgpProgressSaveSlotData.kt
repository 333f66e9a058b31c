package app.ngp.graphql

import com.apollographql.apollo3.api.Mutation

/**
 * The save result is null whenever the field comes back null.
 */
public data class NgpProgressSaveSlotData(
  public val ngpProgress_saveSlot: NgpProgressSaveSlot?,
) : Mutation.Data
