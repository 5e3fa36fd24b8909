package group.taczexpands.dist

import org.slf4j.Logger
import org.slf4j.LoggerFactory

// The mod's logger (DataManager.LOGGER).
object LogFactory {
    @JvmStatic
    fun getLogger(): Logger = LoggerFactory.getLogger("TACZExpands")
}
