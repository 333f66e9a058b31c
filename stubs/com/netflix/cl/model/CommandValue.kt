// Stand-in for the client event logging library's names of the commands a selection runs.
package com.netflix.cl.model

enum class CommandValue {
    GameInstallCommand,
    GameLaunchCommand,
    PlayGameCommand,
    ResumeGameCommand,
}
