package transactions

import java.util.UUID

/** Makes the id that ties a request's start and end log events together. */
object TransactionUuidGenerator {
    @JvmStatic
    fun generateTransactionUuidMaybe(): String = UUID.randomUUID().toString()
}
