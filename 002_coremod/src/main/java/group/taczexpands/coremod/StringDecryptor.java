package group.taczexpands.coremod;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

public class StringDecryptor {
    public static int[] RCON;
    public static int[][] MUL;
    public static int[][] INV_SBOX;
    public static int[] roundKeys;
    public static int[][] SBOX = new int[16][16];
    static {
        int i = 1;
        int i1 = 1;
        do{
            i = gmul(3, i);
            i1 = gmul(0xf6, i1);

            SBOX[i / 16][i % 16] = (
                i1 ^
                ((i1 << 1 | i1 >>> 7) & 0xff) ^
                ((i1 << 2 | i1 >>> 6) & 0xff) ^
                ((i1 << 3 | i1 >>> 5) & 0xff) ^
                ((i1 << 4 | i1 >>> 4) & 0xff) ^
                0x63
            ) & 0xff;

            if(i == 1) {
                SBOX[0][0] = 0x63;

                INV_SBOX = new int[SBOX.length][SBOX.length];

                for(int j = 0; j < SBOX.length; j++) {
                    for(int i2 = 0; i2 < SBOX[0].length; i2++) {
                        int val = SBOX[j][i2];
                        INV_SBOX[val >> 4][val & 0x0f] = (j << 4) | i2;
                    }
                }

                RCON = new int[10];

                for(int i2 = 0; i2 < RCON.length; i2++) {
                    if(i2 == 0) {
                        RCON[i2] = 1;
                    } else if(RCON[i2 - 1] < 128) {
                        RCON[i2] = 2 * RCON[i2 - 1];
                    } else if(RCON[i2 - 1] >= 128) {
                        RCON[i2] = (2 * RCON[i2 - 1]) ^ 0x11b;
                    }
                }

                for(int i2 = 0; i2 < RCON.length; i2++) {
                    RCON[i2] = RCON[i2] << 24;
                }

                MUL = new int[15][];
                MUL[14] = new int[256]; // 0x0E
                MUL[11] = new int[256]; // 0x0B
                MUL[13] = new int[256]; // 0x0D
                MUL[9] = new int[256];  // 0x09

                for(int i2 = 0; i2 < MUL.length; i2++) {
                    if(MUL[i2] != null) {
                        int[] mul = MUL[i2];

                        for(int i3 = 0; i3 < mul.length; i3++) {
                            mul[i3] = gmul(i2, i3);
                        }
                    }
                }
                break;
            }
        }while(true);
    }
    public static void invSubBytes(int[][] state) {
        for(int j = 0; j < state.length; j++) {
            for(int i2 = 0; i2 < state[j].length; i2++) {
                int val = state[j][i2];
                state[j][i2] = INV_SBOX[val >> 4][val & 0x0f];
            }
        }
    }
    public static int gmul(int a, int b) {
        int p = 0;
        for(int i = 0; i < 8; i++) {
            if((a & 0x01) != 0) {
                p ^= b;
            }

            a >>= 0x01;

            int hi = ((b & 0x80) != 0) ? 0x11b : 0;

            b = (b << 1) ^ hi;
        }

        return p;
    }
    
    public static int subWord(int word) {
        int a = (word >> 24) & 0xff;
        int b = (word >> 16) & 0xff;
        int c = (word >> 8) & 0xff;
        int d = word & 0xff;

        a = SBOX[a >> 4][a & 0x0f];
        b = SBOX[b >> 4][b & 0x0f];
        c = SBOX[c >> 4][c & 0x0f];
        d = SBOX[d >> 4][d & 0x0f];

        return a << 24 | b << 16 | c << 8 | d;
    }
    public static void shiftRows(int[][] state) {
        for(int i = 0; i < state.length; i++) {
            int[] oldrow = state[i];
            int[] newrow = new int[oldrow.length];

            for(int j = 0; j < oldrow.length; j++) {
                newrow[(j + i) % 4] = oldrow[j];
            }

            state[i] = newrow;
        }
    }
    public static byte[] toBytes(int[] b) {
        byte[] vals = new byte[b.length];
        for(int i = 0; i < b.length; i++) {
            vals[i] = (byte) b[i];
        }
        return vals;
    }
    public static int[] toInts(byte[] b) {
        int[] vals = new int[b.length];
        for(int i = 0; i < b.length; i++) {
            vals[i] =  b[i] & 0xff;
        }
        return vals;
    }
    public static int[][] copyState(int[][] state) {
        int[][] newstate = new int[state.length][state[0].length];
        for(int j = 0; j < state.length; j++) {
            for(int i2 = 0; i2 < state[0].length; i2++) {
                newstate[j][i2] = state[j][i2];
            }
        }
        return newstate;
    }
    public static void invCipher(int[][] state) {
        int round = 10;

        addRoundKey(state, round);
        for(round--; round > 0; round--) {
            shiftRows(state);
            invSubBytes(state);
            addRoundKey(state, round);
            invMixColumns(state);
        }
        invSubBytes(state);
        shiftRows(state);
        addRoundKey(state, round);
    }
    public static void expandKey(int[] key) {
        roundKeys = new int[4 * (10 + 1)];

        for(int i = 0; i < roundKeys.length; i++) {
            if(i < key.length) {
                roundKeys[i] = key[i];
            } else if((i % key.length) == 0) {
                int temp = (roundKeys[i - 1] << 8) | (roundKeys[i - 1] >>> 24);
                roundKeys[i] = roundKeys[i - key.length];
                roundKeys[i] = roundKeys[i] ^ subWord(temp);
                roundKeys[i] = roundKeys[i] ^ RCON[i / key.length - 1];
            } else {
                roundKeys[i] = roundKeys[i - key.length] ^ roundKeys[i - 1];
            }
        }
    }
    public static void addRoundKey(int[][] state, int round) {
        for(int j = 0; j < state.length; j++) {
            for(int i2 = 0; i2 < state[0].length; i2++) {
                int word = roundKeys[round * state[0].length + i2];

                int val = (word >> (8 * (state.length - 1) - 8 * j)) & 0xff;

                state[j][i2] = state[j][i2] ^ val;
            }
        }
    }
    public static int[][] toState(int[] inbuf) {
        int[][] outbuf = new int[4][4];
        for(int i = 0; i < inbuf.length; i++) {
            outbuf[i % 4][i / 4] = inbuf[i];
        }
        return outbuf;
    }
    public static void invMixColumns(int[][] state) {
        for(int i = 0; i < state[0].length; i++) {
            int val1 = MUL[14][state[0][i]] ^ MUL[11][state[1][i]] ^ MUL[13][state[2][i]] ^ MUL[9][state[3][i]];
            int val2 = MUL[9][state[0][i]] ^ MUL[14][state[1][i]] ^ MUL[11][state[2][i]] ^ MUL[13][state[3][i]];
            int val3 = MUL[13][state[0][i]] ^ MUL[9][state[1][i]] ^ MUL[14][state[2][i]] ^ MUL[11][state[3][i]];
            int val4 = MUL[11][state[0][i]] ^ MUL[13][state[1][i]] ^ MUL[9][state[2][i]] ^ MUL[14][state[3][i]];

            state[0][i] = val1;
            state[1][i] = val2;
            state[2][i] = val3;
            state[3][i] = val4;
        }
    }
    // The round keys are seeded from the names this class and method, and its caller's method, had when the strings
    // were encrypted, and from the caller's class.
    public static String decrypt(String data, long[] key) {
        StackTraceElement[] elements = Thread.currentThread().getStackTrace();
        
        expandKey(new int[] {
            "group.taczexpands.coremod.GunItemDataAccessorTransformer$AmmoItemDataAccessorTransformer".hashCode(),
            "N".hashCode(),
            elements[2].getClassName().hashCode(),
            "A".hashCode()
        });

        int[] keyBytes = new int[16];

        for(int i = 0; i < key.length; i++) {
            for(int j = 0; j < 8; j++) {
                keyBytes[i * 8 + j] = (int) ((key[i] >>> (56 - j * 8)) & 0xffL);
            }
        }
        
        int[][] keyState = toState(keyBytes);

        int[] bytes = toInts(Base64.getDecoder().decode(data));

        int[][][] inbuffers = new int[bytes.length / 16][][];
        for(int i = 0; i < inbuffers.length; i++) {
            inbuffers[i] = toState(Arrays.copyOfRange(bytes, i * 16, (i + 1) * 16));
        }

        int[][] curcipher = copyState(inbuffers[0]);
        invCipher(inbuffers[0]);
        for(int row = 0; row < inbuffers[0].length; row++) {
            for(int col = 0; col < inbuffers[0][0].length; col++) {
                inbuffers[0][row][col] = inbuffers[0][row][col] ^ keyState[row][col];
                curcipher[row][col] = curcipher[row][col] ^ inbuffers[0][row][col];
            }
        }
        
        for(int index = 1; index < inbuffers.length; index++) {

            int[][] nextcipher = copyState(inbuffers[index]);
            invCipher(inbuffers[index]);

            int[][] buf = inbuffers[index];

            for(int row = 0; row < buf.length; row++) {
                for(int col = 0; col < buf[0].length; col++) {
                    buf[row][col] = buf[row][col] ^ curcipher[row][col];
                    nextcipher[row][col] = nextcipher[row][col] ^ buf[row][col];
                }
            }

            curcipher = nextcipher;
        }

        byte[] m = new byte[bytes.length];

        for(int block = 0; block < inbuffers.length; block++) {
            int[] buf = new int[16];
            for(int row = 0; row < inbuffers[0].length; row++) {
                for(int col = 0; col < inbuffers[0][0].length; col++) {
                    buf[row * 4 + col] = inbuffers[block][col][row];
                }
            }
            System.arraycopy(toBytes(buf), 0, m, block * 16, buf.length);
        }

        byte pad = m[m.length - 1];

        byte[] unpadded = new byte[m.length - pad];

        System.arraycopy(m, 0, unpadded, 0, unpadded.length);

        return new String(unpadded, StandardCharsets.UTF_8);
    }
}
