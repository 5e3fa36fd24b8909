package group.taczexpands.dist

import java.nio.file.Files
import net.minecraftforge.server.StandInServer
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class ScoreCommandsTest {
    private fun StandInServer.answer(command: String): Pair<Int, String> {
        console.clear()
        val result = run(command)
        return result to console.joinToString("\n")
    }

    @Test
    fun floatEntriesThroughTheCommandTree() {
        val host = StandInServer.start(Files.createTempDirectory("score-float"))
        try {
            assertEquals(0, host.answer("taczexpands score float get heat Dev").first)
            assertEquals(1, host.answer("taczexpands score float create heat").first)
            assertEquals(0, host.answer("taczexpands score float create heat").first)
            assertEquals(1, host.answer("taczexpands score float set heat Dev 2.5").first)
            assertEquals("[TaCZ Expands] heat of Dev: 2.5", host.answer("taczexpands score float get heat Dev").second)
            host.answer("taczexpands score float unset heat Dev")
            assertEquals("[TaCZ Expands] heat of Dev: 0.0", host.answer("taczexpands score float get heat Dev").second)
            assertEquals(1, host.answer("taczexpands score float remove heat").first)
            assertEquals(0, host.answer("taczexpands score float remove heat").first)
            assertEquals("[TaCZ Expands] Entry heat does not exist.", host.answer("taczexpands score float set heat Dev 1").second)
        } finally {
            host.stop()
        }
    }

    @Test
    fun stringEntriesSurviveASaveAndLoad() {
        val dir = Files.createTempDirectory("score-string")
        val host = StandInServer.start(dir)
        try {
            assertEquals(1, host.answer("taczexpands score string create title").first)
            assertEquals(1, host.answer("taczexpands score string set title Dev captain").first)
            assertEquals("[TaCZ Expands] title of Dev: captain", host.answer("taczexpands score string get title Dev").second)
            assertEquals(0, host.answer("taczexpands score string unset nothing Dev").first)
        } finally {
            host.stop()
        }
        val again = StandInServer.start(dir)
        try {
            assertEquals("[TaCZ Expands] title of Dev: captain", again.answer("taczexpands score string get title Dev").second)
        } finally {
            again.stop()
        }
    }
}
