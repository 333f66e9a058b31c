// Stand-in for the client event logging library's sign-in kinds.
package com.netflix.cl.model.game.mobile

enum class AuthType { password, sso }
