/*
 * Declares a class that cannot be built from outside and holds only an empty companion object.
 */
package app.social.db

internal class SocialHelpers private constructor() {
    companion object
}
