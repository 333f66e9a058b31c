/*
 * Supplies the log tag for the Apollo client's debug messages.
 */
package graphql.client

import logging.BaseLogger

object ApolloLogTag : BaseLogger("NetflixApolloClient")
