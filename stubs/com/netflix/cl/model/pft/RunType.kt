// Stand-in for the client event logging library's kinds of test run.
package com.netflix.cl.model.pft

enum class RunType { development }
