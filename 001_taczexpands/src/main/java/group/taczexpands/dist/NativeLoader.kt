package group.taczexpands.dist

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

object NativeLoader {
    private val strings = initStrings()
    private val nativeLoaderLock = Any()

    private var nativesLoaded = false

    fun loadNatives() {
        synchronized(this.nativeLoaderLock) {
            if (this.nativesLoaded) return

            val sOs = System.getProperty(strings[0]).lowercase(Locale.getDefault())
            val sArch = System.getProperty(strings[2]).lowercase(Locale.getDefault())
            val packedID = when {
                sOs.contains(strings[4]) && (sArch.contains(strings[5]) || sArch.contains(strings[6])) -> strings[7]

                sOs.contains(strings[8]) -> when {
                    sArch.contains(strings[9]) || sArch.contains(strings[10]) -> strings[11]
                    sArch.contains(strings[12]) || sArch.contains(strings[13]) -> strings[14]
                    else -> null
                }

                sOs.contains(strings[15]) || sOs.contains(strings[16]) -> when {
                    sArch.contains(strings[17]) || sArch.contains(strings[18]) -> strings[19]
                    sArch.contains(strings[20]) || sArch.contains(strings[21]) -> strings[22]
                    else -> null
                }

                else -> null
            }

            if (packedID == null) throw Error("Unsupported OS/Arch: $sOs $sArch")

            val nativeExtension = when {
                packedID.endsWith(strings[23]) -> strings[24]
                packedID.endsWith(strings[25]) -> strings[26]
                packedID.endsWith(strings[27]) -> strings[28]
                else -> strings[29]
            }

            val tmp = File.createTempFile(strings[30], nativeExtension)
            try {
                NativeLoader::class.java.getResourceAsStream("/META-INF/natives/" + packedID)!!.use { inputStream ->
                    FileOutputStream(tmp).use { out ->
                        inputStream.copyTo(out)
                    }
                }
            } catch (e: IOException) {
                throw Error(strings[31], e)
            }
            tmp.deleteOnExit()

            try {
                System.load(tmp.absolutePath)
            } catch (loadError: Throwable) {
                loadError.printStackTrace()

                // Retry with the fallback build of the library
                val fTmp = File.createTempFile(strings[32], nativeExtension)
                try {
                    NativeLoader::class.java.getResourceAsStream("/META-INF/natives/" + packedID + ".fallback")!!.use { inputStream ->
                        FileOutputStream(fTmp).use { out ->
                            inputStream.copyTo(out)
                        }
                    }
                } catch (e: IOException) {
                    throw Error(strings[33], e)
                }
                fTmp.deleteOnExit()

                System.load(fTmp.absolutePath)
            }

            this.nativesLoaded = true
        }
    }

    private fun initStrings(): Array<String> {
        return arrayOf(
            StringDecryptor.decrypt("J3MblhZ+Jh4OBmYs18hDuw==", longArrayOf(4135547451343793325L, -7444554209208633804L)),
            StringDecryptor.decrypt(
                "zfgqcnH7ylQYk0XbHeFIxw==",
                longArrayOf(-8067728320639877510L, -5552147821109081732L)
            ),
            StringDecryptor.decrypt("WFHtq8avR50jv3GvED7VsQ==", longArrayOf(3288261737147868324L, -8253951889254985905L)),
            StringDecryptor.decrypt(
                "LWgEmm5muCZuSru8WRzfaA==",
                longArrayOf(-1725952092927825600L, 4330135667526826178L)
            ),
            StringDecryptor.decrypt("vmMV/ROFzdI+53OgUDknPA==", longArrayOf(6620441001423870231L, -976072230919058991L)),
            StringDecryptor.decrypt(
                "BuTf8HyLfO11ONcCmpGb5Q==",
                longArrayOf(-6164824092066322440L, -8120733326188516569L)
            ),
            StringDecryptor.decrypt(
                "+eSg/UKMgcu7rtTXGb0zDw==",
                longArrayOf(-2468486283453414519L, -5113486373727602615L)
            ),
            StringDecryptor.decrypt(
                "cS2wDBHQexRmp/eaBeo7GW8zPJwK6VDOoG55Q/9hNIU=",
                longArrayOf(-6845568606763406792L, -1045663682347165651L)
            ),
            StringDecryptor.decrypt(
                "y+IFCjvtDhG9f/lHGXVjnw==",
                longArrayOf(4556214688282037297L, -5850992981207776740L)
            ),
            StringDecryptor.decrypt(
                "XBRUKSBBrfc17kF0loP+IQ==",
                longArrayOf(-520624848660496715L, 8507884816943594155L)
            ),
            StringDecryptor.decrypt(
                "2nyeM+oxuaRF57LjEPEkpA==",
                longArrayOf(-3247507298137837115L, -3070453048089590593L)
            ),
            StringDecryptor.decrypt(
                "bpCOF2bWQbUjtApfuF/W7I6BevObq/2ENgSjr4oElxs=",
                longArrayOf(1007142254920869346L, 8705151126709601491L)
            ),
            StringDecryptor.decrypt("RqHDxx29sJ5K/BYfBu4Zuw==", longArrayOf(38329247176053574L, -4372594733768912108L)),
            StringDecryptor.decrypt("S4e7x6eavrnSBRKXCwFOLw==", longArrayOf(1064287001567283440L, -8171246765455676295L)),
            StringDecryptor.decrypt(
                "+yTZ+sKTdqMp9hRfX//KLwix2NGq9zyVV6SGMVwl/jU=",
                longArrayOf(1952134866754947090L, -1310156909405828601L)
            ),
            StringDecryptor.decrypt(
                "9wxxHTco3ibKbMhtWjbQug==",
                longArrayOf(-4142180800191317958L, -6699101297747845215L)
            ),
            StringDecryptor.decrypt(
                "sICnZZrZ3+G0BAHSTKIqiA==",
                longArrayOf(-4074983378482026942L, -8968627264082238847L)
            ),
            StringDecryptor.decrypt(
                "0C/B03ev+Mn3hymtOx3w5w==",
                longArrayOf(289995832447679865L, 2108168708462353693L)
            ),
            StringDecryptor.decrypt(
                "kxNRi8g3c23CN+xtWcuVfw==",
                longArrayOf(-2612236518808457782L, -7346538479770671104L)
            ),
            StringDecryptor.decrypt(
                "epDqUDK2egjhgRWsYwrgARu6eCVY3BuRcLJQTy2Vc5o=",
                longArrayOf(3376453889505182941L, -8879298537987598187L)
            ),
            StringDecryptor.decrypt("Fh0H0RIjUPwmCBIs5LnVhQ==", longArrayOf(4162184788074217330L, 3091320492452290496L)),
            StringDecryptor.decrypt("DqnB7U4BgtVOGYh7P2VBgQ==", longArrayOf(7223915683307213652L, 7875853886949875789L)),
            StringDecryptor.decrypt(
                "QxHovZ9WGHfMQsr+hn87TpqdF2WVNo4+x+xF5IxQAiM=",
                longArrayOf(-9147318552637208033L, 5180935842258103966L)
            ),
            StringDecryptor.decrypt(
                "/ZG2j4bq2Y2l6c5Rr4vQsA==",
                longArrayOf(-2935142846231378330L, 2337016890110015321L)
            ),
            StringDecryptor.decrypt(
                "7Qtl4M/eYq98qKdeVlsoew==",
                longArrayOf(1705564858807342468L, -6822916191681415094L)
            ),
            StringDecryptor.decrypt(
                "VigNcyQjeHOBoGTJSqVPSw==",
                longArrayOf(-8954865605537887893L, 4136244510800621675L)
            ),
            StringDecryptor.decrypt(
                "IpXVl9iVYo8uBK4oH0GyTA==",
                longArrayOf(-7239672009870079400L, 5748846842996810218L)
            ),
            StringDecryptor.decrypt("NVmkod8yVLyMTQEzT3Td3Q==", longArrayOf(-22387303194011947L, 7232699508486391955L)),
            StringDecryptor.decrypt(
                "mhDfyZHjEzXmVSsq90zduA==",
                longArrayOf(-2471334775247527739L, -4630652722158578655L)
            ),
            StringDecryptor.decrypt("3jxJstvG+I+GucDtfujXxA==", longArrayOf(5276723263141685926L, -4685639009366090383L)),
            StringDecryptor.decrypt(
                "rx57tp2edo1Gx2nqABTsag==",
                longArrayOf(-935335365388757829L, -7884671394923314989L)
            ),
            StringDecryptor.decrypt(
                "WdyyPAck+UGqJmsnqNoC8Zo1G0enN0KQecFRS2t+MFk=",
                longArrayOf(-5115711229352366592L, 4908221925940139976L)
            ),
            StringDecryptor.decrypt(
                "kdOQQ2Udazw4mHFeYBIN4w==",
                longArrayOf(8563568229411919017L, 3312593113297937077L)
            ),
            StringDecryptor.decrypt(
                "Ibh7QlfKYzGPn1ResCQn5Vsv6wbjxVn7MUz4RPbqGIg=",
                longArrayOf(-2820492729244646144L, 8381336880501805335L)
            )
        )
    }
}
