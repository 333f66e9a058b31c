package app.ngp.graphql

/**
 * The same response data as DeleteSlotData, under the name that the operation uses.
 */
public typealias NgpProgressDeleteSlotData = DeleteSlotData
