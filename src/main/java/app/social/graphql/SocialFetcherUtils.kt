/*
 * A class with only a private empty constructor and no members.
 */
package app.social.graphql

internal class SocialFetcherUtils private constructor() {}
