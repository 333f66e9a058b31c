package com.netflix.mediaclient.util

/** A request's parameters: a string map whose backing map is open to its readers. */
class SocialRelationship(
    @JvmField val backingMap: MutableMap<String, String> = LinkedHashMap(),
) : MutableMap<String, String> by backingMap
