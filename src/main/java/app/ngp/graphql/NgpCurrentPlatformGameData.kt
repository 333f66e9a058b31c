package app.ngp.graphql

/**
 * The same response data as CurrentPlatformGameData, under the name that the operation uses.
 */
public typealias NgpCurrentPlatformGameData = CurrentPlatformGameData
