/*
 * Decrypts a byte array with AES-128 in PCBC mode, given the key as four 32-bit words and a nonce
 * of longs that becomes the IV. The lookup tables (S-box, inverse S-box, round constants and the
 * inverse MixColumns multiplication tables) are built once in init. transform expands the key into
 * the shared expandedKey field, splits the data into column-major 4x4 states and runs cipherState
 * on each. It then undoes the PCBC chaining, flattens the states back to bytes and strips the
 * padding. Because addRoundKey reads expandedKey, expandKey must run before any cipherState call.
 */
package group.taczexpands.dist

import java.util.Arrays

/** AES-128 block decryption with PCBC chaining and trailing padding removal. */
object AesCipher {

    /**
     * Masks each signed byte to 0..255 so the table lookups below can index by it; byte -1 becomes
     * 255.
     */
    fun toIntArray(bytes: ByteArray): IntArray {
        return IntArray(bytes.size) { bytes[it].toInt() and 0xff }
    }

    /**
     * Keeps only the low 8 bits of each int, so 255 becomes byte -1.
     */
    fun toByteArray(ints: IntArray): ByteArray {
        return ByteArray(ints.size) { ints[it].toByte() }
    }

    /** Multiplication in GF(2^8) reduced by 0x11b. */
    fun gfMultiply(x: Int, y: Int): Int {
        // Shift-and-add multiply: a supplies one bit per pass, while b is doubled and reduced
        // whenever it overflows 8 bits. Example: gfMultiply(2, 0x80) skips bit 0, and b becomes
        // 0x100 xor 0x11b = 0x1b; bit 1 of a is set, so the result is 0x1b.
        var a = x
        var b = y
        var p = 0
        for (i in (0..7)) {
            if ((a and 1) != 0) {
                p = p xor b
            }
            a = a shr 1
            var hi = (b and 0x80) != 0
            b = b shl 1
            if (hi) {
                b = b xor 0x11b
            }
        }
        return p
    }

    /**
     * With a 4-word key, the words are copied into slots 0..3 and slots 4..43 are derived, giving
     * 11 round keys of 4 words each. Each word is the word key.size back, XORed with the previous
     * word, which is transformed first when i is a multiple of the key size.
     */
    fun expandKey(key: IntArray) {
        expandedKey = IntArray(44)
        for (i in 0..<expandedKey!!.size) {
            if (i < key.size) {
                expandedKey!![i] = key[i]
            } else {
                if (i % key.size == 0) {
                    // Rotates the previous word left by one byte before it goes through the S-box.
                    val temp = (expandedKey!![i - 1] shl 8) or (expandedKey!![i - 1] ushr 24)
                    expandedKey!![i] = expandedKey!![i - key.size]
                    expandedKey!![i] = expandedKey!![i] xor subWord(temp)
                    // For a 4-word key, i runs 4, 8, ..., 40, so the index runs 0..9 and covers
                    // all 10 round constants.
                    expandedKey!![i] = expandedKey!![i] xor rcon[i / key.size - 1]
                } else {
                    expandedKey!![i] = expandedKey!![i - key.size] xor expandedKey!![i - 1]
                }
            }
        }
    }

    /**
     * Column j takes word round*4+j, and row i takes byte (24-8i) of that word, so row 0 gets the
     * top byte. Example: round 10, column 2 uses word 42.
     */
    fun addRoundKey(state: Array<IntArray>, round: Int) {
        for (i in state.indices) {
            for (j in 0..<state[0].size) {
                val roundKey = expandedKey!![round * state[0].size + j]
                val rkByte = (roundKey shr (8 * (state.size - 1) - 8 * i)) and 0xFF
                state[i][j] = (state[i][j] xor rkByte)
            }
        }
    }

    /**
     * The high nibble picks the table row and the low nibble the column, so 0x3A reads
     * invSbox[3][10].
     */
    fun invSubBytes(state: Array<IntArray>) {
        for (i in state.indices) {
            for (j in 0..<state[i].size) {
                val b = state[i][j]
                state[i][j] = invSbox[b shr 4][b and 0x0F]
            }
        }
    }

    /** Rotates each row right by its row index (inverse ShiftRows). */
    fun shiftRows(state: Array<IntArray>) {
        for (row in state.indices) {
            val current = state[row]
            val newRow = IntArray(current.size)
            for (col in 0..<current.size) {
                // Row 1 moves each byte one column right, so the byte in column 3 wraps to column
                // 0; row 0 stays unchanged.
                newRow[(col + row) % 4] = current[col]
            }
            state[row] = newRow
        }
    }

    /** Inverse MixColumns using the 9/11/13/14 multiplication tables. */
    fun applyMixColumns(state: Array<IntArray>) {
        for (col in 0..<state[0].size) {
            val a0 = state[0][col]
            val a1 = state[1][col]
            val a2 = state[2][col]
            val a3 = state[3][col]

            // Each output byte mixes all four bytes of the column, using the inverse MixColumns
            // matrix rows (14,11,13,9) rotated one place per row.
            val b0 = mcTables[14]!![a0] xor mcTables[11]!![a1] xor mcTables[13]!![a2] xor mcTables[9]!![a3]
            val b1 = mcTables[9]!![a0] xor mcTables[14]!![a1] xor mcTables[11]!![a2] xor mcTables[13]!![a3]
            val b2 = mcTables[13]!![a0] xor mcTables[9]!![a1] xor mcTables[14]!![a2] xor mcTables[11]!![a3]
            val b3 = mcTables[11]!![a0] xor mcTables[13]!![a1] xor mcTables[9]!![a2] xor mcTables[14]!![a3]

            state[0][col] = b0
            state[1][col] = b1
            state[2][col] = b2
            state[3][col] = b3
        }
    }

    /** Decrypts one 4x4 state in place. */
    fun cipherState(state: Array<IntArray>) {
        // Runs the inverse cipher: the round 10 key first, then nine rounds of inverse shift,
        // inverse substitution, round key and inverse mix.
        addRoundKey(state, 10)
        var round = 9
        while (round > 0) {
            shiftRows(state)
            invSubBytes(state)
            addRoundKey(state, round)
            applyMixColumns(state)
            round--
        }
        // The loop ends with round equal to 0, so the final addRoundKey uses the original key
        // words.
        invSubBytes(state)
        shiftRows(state)
        addRoundKey(state, round)
    }

    /**
     * Substitutes each of the four bytes through the S-box and packs them back in the same byte
     * positions.
     */
    fun subWord(word: Int): Int {
        val b0 = ((word shr 24) and 0xFF)
        val b1 = ((word shr 16) and 0xFF)
        val b2 = ((word shr 8) and 0xFF)
        val b3 = (word and 0xFF)
        return (sbox[b0 shr 4][b0 and 0x0F] shl 24) or
                (sbox[b1 shr 4][b1 and 0x0F] shl 16) or
                (sbox[b2 shr 4][b2 and 0x0F] shl 8) or
                sbox[b3 shr 4][b3 and 0x0F]
    }

    var rcon: IntArray
    var sbox: Array<IntArray>

    var invSbox: Array<IntArray>


    /**
     * Returns a new array with the same values, leaving the input untouched; the chaining code
     * uses it to keep the ciphertext before the state is decrypted in place.
     */
    fun copyMatrixInto(state: Array<IntArray>): Array<IntArray> {
        val copy = Array(state.size) { IntArray(state[0].size) }

        for (i in 0..<state.size) {
            for (j in 0..<state[0].size) {
                copy[i][j] = state[i][j]
            }
        }
        return copy
    }

    var mcTables: Array<IntArray?>
    /**
     * Set by expandKey and read by addRoundKey, so it is shared by every call on this object.
     */
    var expandedKey: IntArray? = null


    /**
     * Fills column by column: index 5 goes to row 1, column 1, matching AES byte order.
     */
    fun toMatrix(a: IntArray): Array<IntArray> {
        val out = Array(4) { IntArray(4) }

        for (i in 0..<a.size) {
            out[i % 4][i / 4] = a[i]
        }

        return out
    }

    fun transform(data: ByteArray, key: IntArray, nonce: LongArray): ByteArray {
        expandKey(key)

        // The IV is built from the big-endian bytes of the nonce longs
        val ivBytes = IntArray(16)

        for (i in 0..<nonce.size) {
            for (cnt in 0..<8) {
                // Byte cnt of long i lands at index i*8+cnt, most significant byte first, so two
                // longs fill all 16 IV bytes.
                ivBytes[i * 8 + cnt] = ((nonce[i] ushr (56 - cnt * 8)) and 255L).toInt()
            }
        }

        val ivState = toMatrix(ivBytes)
        val intCipher = toIntArray(data)

        // Only whole 16-byte blocks become states; dataMs[0] below needs at least one.
        val dataMs: Array<Array<IntArray>?> = arrayOfNulls(intCipher.size / 16)

        for (i in 0..<dataMs.size) {
            dataMs[i] = toMatrix(
                Arrays.copyOfRange(
                    intCipher, i * 16,
                    (i + 1) * 16
                )
            )
        }

        // The ciphertext copy becomes ciphertext XOR plaintext once the IV has been removed, which
        // is the chaining value for block 1.
        var previousState = copyMatrixInto(dataMs[0]!!)
        cipherState(dataMs[0]!!)

        for (i in 0..<dataMs[0]!!.size) {
            for (jx in 0..<dataMs[0]!![0].size) {
                dataMs[0]!![i][jx] = (dataMs[0]!![i][jx] xor ivState[i][jx])
                previousState[i][jx] = previousState[i][jx] xor dataMs[0]!![i][jx]
            }
        }

        // Each block is chained with the previous ciphertext XOR plaintext
        for (blockIdx in 1..<dataMs.size) {
            // Keeps this block's ciphertext so that, after the XOR below, it holds ciphertext XOR
            // plaintext for the next block.
            val resCopy = copyMatrixInto(dataMs[blockIdx]!!)
            cipherState(dataMs[blockIdx]!!)
            val currentDs = dataMs[blockIdx]!!
            for (rx in currentDs.indices) {
                for (cx in 0..<currentDs[0].size) {
                    currentDs[rx][cx] = currentDs[rx][cx] xor previousState[rx][cx]
                    resCopy[rx][cx] = resCopy[rx][cx] xor currentDs[rx][cx]
                }
            }
            previousState = resCopy
        }

        val decryptedBytes = ByteArray(intCipher.size)

        for (blockIdx in 0..<dataMs.size) {
            val linearData = IntArray(16)
            for (colX in 0..<dataMs[0]!!.size) {
                for (rowY in 0..<dataMs[0]!![0].size) {
                    // Reads the state column-major, reversing toMatrix so that bytes come back in
                    // their original order.
                    linearData[colX * 4 + rowY] = dataMs[blockIdx]!![rowY][colX]
                }
            }
            System.arraycopy(
                toByteArray(linearData), 0,
                decryptedBytes, blockIdx * 16, linearData.size
            )
        }

        // The last byte gives the padding length to strip
        val out = ByteArray(decryptedBytes.size - decryptedBytes[decryptedBytes.size - 1])
        // Example: 32 decrypted bytes ending in 0x04 leave a 28-byte output.
        System.arraycopy(decryptedBytes, 0, out, 0, out.size)


        // Wipe the round keys after use
        expandedKey = IntArray(44)

        return out
    }

    init {
        // Walks p through every nonzero field element by repeated multiplication by 3, while q is
        // multiplied by the inverse of 3; this keeps q the inverse of p, and the loop stops when p
        // returns to 1.
        sbox = Array(16) { IntArray(16) }
        var p = 1
        var q = 1

        do {
            // q stays the multiplicative inverse of p
            p = gfMultiply(3, p)
            q = gfMultiply(0xf6, q)

            // Applies the AES affine transform to the inverse: q is XORed with its rotations left
            // by 1 to 4 bits and then with 0x63.
            sbox[p / 16][p % 16] = (q xor (((q shl 1) or (q ushr 7)) and 0xff)
                    xor (((q shl 2) or (q ushr 6)) and 0xff)
                    xor (((q shl 3) or (q ushr 5)) and 0xff)
                    xor (((q shl 4) or (q ushr 4)) and 0xff)
                    xor 0x63) and 0xff
        } while (p != 1)

        // Zero has no inverse and is never reached by p, so its entry is set directly.
        sbox[0][0] = 0x63

        invSbox = Array(sbox.size) { IntArray(sbox.size) }

        for (i in 0..<sbox.size) {
            for (j in 0..<sbox[0].size) {
                val k = sbox[i][j]
                val v = (i shl 4) or j
                // Stores each S-box input at the position given by its output, so invSbox undoes
                // sbox byte for byte.
                invSbox[k shr 4][k and 0x0F] = v
            }
        }


        rcon = IntArray(10)

        for (i in 0..<rcon.size) {
            if (i == 0) {
                // Each constant doubles the previous one in GF(2^8); 0x80 doubles to 0x100, which
                // is reduced to 0x1b.
                rcon[i] = 1
            } else {
                if (rcon[i - 1] < 0x80) {
                    rcon[i] = 2 * rcon[i - 1]
                } else {
                    if (rcon[i - 1] >= 0x80) {
                        rcon[i] = 2 * rcon[i - 1] xor 0x11b
                    }
                }
            }
        }
        for (i in 0..<rcon.size) {
            // Moves each constant into the top byte so it XORs only the first byte of the key
            // word.
            rcon[i] = rcon[i] shl 24
        }


        // Indexed by the multiplier itself, so mcTables[14][a] holds 14·a; only slots 9, 11, 13
        // and 14 are filled.
        mcTables = arrayOfNulls(15)
        mcTables[14] = IntArray(256)
        mcTables[11] = IntArray(256)
        mcTables[13] = IntArray(256)
        mcTables[9] = IntArray(256)

        for (i in 0..<mcTables.size) {
            if (mcTables[i] != null) {
                val arr = mcTables[i]!!
                for (j in 0..<arr.size) {
                    arr[j] = gfMultiply(i, j)
                }
            }
        }
    }
}
