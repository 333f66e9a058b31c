// Stand-in for the client event logging library's test run session.
package com.netflix.cl.model.event.session.action.pft

import com.netflix.cl.model.pft.RunType
import com.netflix.cl.model.pft.SourceCodeReference

data class RunTest(
    val name: String?,
    val runType: RunType?,
    val sourceCodeReference: SourceCodeReference?,
    val buildId: String?,
    val testId: String?,
    val runId: String?,
    val runToken: String?,
    val properties: Any?,
)
