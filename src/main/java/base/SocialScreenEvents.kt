package base

import app.base.AbstractBase

/** The one-off events a social screen's view model sends its activity. */
object OnBack : AbstractBase()

object OnFindFriends : AbstractBase()

object OnNavigateChildAccount : AbstractBase()

object OnConnectivityChanged : AbstractBase()
