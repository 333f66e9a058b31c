// Stand-in for the client event logging library's reference to the code a test run is built from.
package com.netflix.cl.model.pft

data class SourceCodeReference(val repository: String?, val path: String?, val version: String?)
