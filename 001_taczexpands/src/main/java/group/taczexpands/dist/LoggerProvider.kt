package group.taczexpands.dist

import org.slf4j.Logger

// The logger of the pack side (PackDataCodec.LOGGER).
object LoggerProvider {
    @JvmStatic
    val logger: Logger = LogFactory.getLogger()
}
