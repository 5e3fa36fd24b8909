package group.taczexpands.dist

import org.slf4j.Logger

// The logger the extension pack source reports to.
object ModLog {
    @JvmStatic
    fun getLogger(): Logger = LoggerProvider.logger
}
