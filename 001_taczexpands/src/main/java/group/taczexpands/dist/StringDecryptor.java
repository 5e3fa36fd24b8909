package group.taczexpands.dist;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

public class StringDecryptor {

   public static int[][] sbox = new int[16][16];
   public static int[][] invSbox;
   public static int[] rcon;
   public static int[] roundKeys;
   public static int[][] mulTables;
   // source file (or file:method) -> String.hashCode() of its class's name when its strings were encrypted
   private static final java.util.Map<String, Integer> CLASS_KEYS = new java.util.HashMap<>();

   static {
      try (var in = StringDecryptor.class.getResourceAsStream("/taczexpands/string_keys.tsv")) {
         for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
            String[] cols = line.split("\t");
            if (cols.length == 2 && !line.startsWith("#")) CLASS_KEYS.put(cols[0], Integer.parseUnsignedInt(cols[1].trim(), 16));
         }
      } catch (java.io.IOException e) {
         throw new java.io.UncheckedIOException(e);
      }
   }

   static {
		int p = 0x01, q = 0x01;
		do {
			// multiply p by 3
			p = gfMultiply(3, p);

			// divide q by 3
			q = gfMultiply(0xF6, q);

			// compute the affine transformation
			int xformed = q ^ (q << 1 | q >>> 7 & 0xFF) ^ (q << 2 | q >>> 6 & 0xFF) ^ (q << 3 | q >>> 5 & 0xFF)
					^ (q << 4 | q >>> 4 & 0xFF);

			sbox[p / 16][p % 16] = (xformed ^ 0x63) & 0xFF;
		} while (p != 0x01);
		// 0 is a special case since it has no inverse
		sbox[0][0] = (byte) 0x63;

		invSbox = new int[sbox.length][sbox.length];
		for (int i = 0; i < sbox.length; i++) {
			for (int j = 0; j < sbox[0].length; j++) {
				int value = (int) sbox[i][j];
				invSbox[(value >> 4) & 0xF][value & 0xF] = (i << 4) | j;
			}
		}

		rcon = new int[10];
		for (int i = 0; i < rcon.length; i++) {
			if (i == 0) {
				rcon[i] = 1;
			} else if (rcon[i - 1] < 128) {
				rcon[i] = 2 * rcon[i - 1];
			} else if (rcon[i - 1] >= 128) {
				rcon[i] = (2 * rcon[i - 1]) ^ 0x11b;
			}
		}

		for (int i = 0; i < rcon.length; i++) {
			rcon[i] = rcon[i] << 24;
		}

		mulTables = new int[15][];
		mulTables[0xE] = new int[256];
		mulTables[0xB] = new int[256];
		mulTables[0xD] = new int[256];
		mulTables[0x9] = new int[256];

		for (int i = 0; i < mulTables.length; i++) {
			if (mulTables[i] == null) {
				continue;
			}
			int[] table = mulTables[i];
			for (int j = 0; j < table.length; j++) {
				table[j] = gfMultiply(i, j);
			}
		}
   }

   public static void invCipher(int[][] encrypted) {
      int round = 10;
      addRoundKey(encrypted, round);

      for (round = round - 1; round > 0; round--) {
         invShiftRows(encrypted);
	 invSubBytes(encrypted);
	 addRoundKey(encrypted, round);
	 invMixColumns(encrypted);
      }

      invSubBytes(encrypted);
      invShiftRows(encrypted);
      addRoundKey(encrypted, round);
   }

   public static byte[] toByteArray(int[] in) {
      byte[] out = new byte[in.length];
      for (int i = 0; i < in.length; i++) {
         out[i] = (byte) in[i];
      }
      return out;
   }

   public static int[][] copyState(int[][] state) {
      int[][] copy = new int[state.length][state[0].length];
      for (int i = 0; i < state.length; i++) {
         for (int j = 0; j < state[0].length; j++) {
            copy[i][j] = state[i][j];
         }
      }
      return copy;
   }

   public static void addRoundKey(int[][] mtx, int round) {
      for (int i = 0; i < mtx.length; i++) {
         for (int j = 0; j < mtx[0].length; j++) {
            int element = 0x000000FF & (roundKeys[round * mtx[0].length + j] >> ((8 * (mtx.length - 1))
                          - 8 * i));
            mtx[i][j] = mtx[i][j] ^ element;
         }
      }
   }

   public static void expandKey(int[] key) {
      roundKeys = new int[11 * 4];
      for (int i = 0; i < roundKeys.length; i++) {
         if (i < key.length) {
            roundKeys[i] = key[i];
         } else {
            if (i % key.length == 0) {
               int temp = roundKeys[i - 1] << 8 | roundKeys[i - 1] >>> 24;
               roundKeys[i] = roundKeys[i - key.length];
               roundKeys[i] ^= (subWord(temp));
               roundKeys[i] ^= (rcon[i / key.length - 1]);
            } else {
               roundKeys[i] = roundKeys[i - key.length] ^ roundKeys[i - 1];
            }
         }
      }
   }

   public static int[][] toStateMatrix(int[] in) {
      int[][] mtx = new int[4][4];
      for (int i = 0; i < in.length; i++) {
         mtx[i % 4][i / 4] = in[i];
      }
      return mtx;
   }

   public static int gfMultiply(int a, int b) {
      int p = 0;
      for (int i = 0; i < 8; i++) {
         if ((a & 1) != 0) {
            p ^= b;
         }

         a >>= 1;
         boolean highBitSet = (b & 0x80) != 0;
         b <<= 1;
         if (highBitSet) {
            b ^= 0x11b; // x^8 + x^4 + x^3 + x + 1
         }
      }

      return p;
   }

   public static String decrypt(String in, long[] keyData) {
      var stack = Thread.currentThread().getStackTrace();
      // the strings were encrypted under the names the decryptor and its callers had before they were renamed
      int[] keyIn = {"group.taczexpands.dist.Lz$Ib".hashCode(), "N".hashCode(),
		  CLASS_KEYS.getOrDefault(stack[2].getFileName() + ":" + stack[2].getMethodName(),
		  CLASS_KEYS.getOrDefault(stack[2].getFileName(), 0)), "A".hashCode()};
      StringDecryptor.expandKey(keyIn);

      int[] temp = new int[16];
      for (int i = 0; i < keyData.length; i++) {
      	 for (int j = 0; j < 8; j++) {
	    temp[i * 8 + j] = (int)(0x00000000000000FFL & (keyData[i] >>> ((7 - j) * 8)));
	 }
      }
      int[][] key = StringDecryptor.toStateMatrix(temp);

      int[] unsignedBytes = toUnsignedInts(Base64.getDecoder().decode(in));
      int numBlocks = unsignedBytes.length / 16;
      int[][][] encrypted = new int[numBlocks][][];
      for (int i = 0; i < encrypted.length; i++) {
      	 encrypted[i] = toStateMatrix(Arrays.copyOfRange(unsignedBytes, i * 16, (i + 1) * 16));
      }

      // the first block is chained with the key, every later block with the
      // previous ciphertext xor plaintext
      int[][] G_0 = copyState(encrypted[0]);
      invCipher(encrypted[0]);
      for (int i = 0; i < encrypted[0].length; i++) {
         for (int j = 0; j < encrypted[0][0].length; j++) {
            encrypted[0][i][j] = encrypted[0][i][j] ^ key[i][j];
            G_0[i][j] = G_0[i][j] ^ encrypted[0][i][j];
         }
      }

      for (int block = 1; block < encrypted.length; block++) {
         int[][] G_block = copyState(encrypted[block]);

         invCipher(encrypted[block]);

         for (int i = 0; i < encrypted[block].length; i++) {
            for (int j = 0; j < encrypted[block][0].length; j++) {
               encrypted[block][i][j] = encrypted[block][i][j] ^ G_0[i][j];

               G_block[i][j] = G_block[i][j] ^ encrypted[block][i][j];
            }
         }
         G_0 = G_block;
      }

      byte[] rawBytes = new byte[unsignedBytes.length];
      for (int block = 0; block < encrypted.length; block++) {
         int[] blockBytes = new int[16];
         for (int row = 0; row < encrypted[0].length; row++) {
	    for (int col = 0; col < encrypted[0][0].length; col++) {
	       blockBytes[row * 4 + col] = encrypted[block][col][row];
	    }
         }
         System.arraycopy(toByteArray(blockBytes), 0, rawBytes, block * 16, blockBytes.length);
      }
      // the last byte holds the padding length
      byte paddingLength = rawBytes[rawBytes.length - 1];

      byte[] stripped = new byte[rawBytes.length - paddingLength];
      System.arraycopy(rawBytes, 0, stripped, 0, stripped.length);

      return new String(stripped, StandardCharsets.UTF_8);
   }

   public static int subWord(int word) {
      // Split the word into its four bytes
      int leftByte = (word >> 24) & 0xFF;
      int midLeftByte = (word >> 16) & 0xFF;
      int midRightByte = (word >> 8) & 0xFF;
      int rightByte = word & 0xFF;

      leftByte = sbox[(leftByte >> 4) & 0xF][leftByte & 0xF];
      midLeftByte = sbox[(midLeftByte >> 4) & 0xF][midLeftByte & 0xF];
      midRightByte = sbox[(midRightByte >> 4) & 0xF][midRightByte & 0xF];
      rightByte = sbox[(rightByte >> 4) & 0xF][rightByte & 0xF];

      return (leftByte << 24) | (midLeftByte << 16) | (midRightByte << 8) | rightByte;
   }

   public static void invSubBytes(int[][] in) {
      for (int i = 0; i < in.length; i++) {
         for (int j = 0; j < in[i].length; j++) {
	    int a = in[i][j];
            in[i][j] = invSbox[(a >> 4) & 0xF][a & 0xF];
         }
      }
   }

   public static void invMixColumns(int[][] in) {
      for (int col = 0; col < in[0].length; col++) {

         // magic matrix
         int a = mulTables[0xE][in[0][col]] ^ mulTables[0xB][in[1][col]] ^ mulTables[0xD][in[2][col]] ^ mulTables[0x9][in[3][col]];
         int b = mulTables[0x9][in[0][col]] ^ mulTables[0xE][in[1][col]] ^ mulTables[0xB][in[2][col]] ^ mulTables[0xD][in[3][col]];
         int c = mulTables[0xD][in[0][col]] ^ mulTables[0x9][in[1][col]] ^ mulTables[0xE][in[2][col]] ^ mulTables[0xB][in[3][col]];
         int d = mulTables[0xB][in[0][col]] ^ mulTables[0xD][in[1][col]] ^ mulTables[0x9][in[2][col]] ^ mulTables[0xE][in[3][col]];

         in[0][col] = a;
         in[1][col] = b;
         in[2][col] = c;
         in[3][col] = d;
      }
   }

   public static int[] toUnsignedInts(byte[] bytes) {
      int[] unsignedBytes = new int[bytes.length];
      for (int i = 0; i < bytes.length; i++) {
         unsignedBytes[i] = bytes[i] & 0xFF;
      }
      return unsignedBytes;
   }

   public static void invShiftRows(int[][] shifted) {
      for (int i = 0; i < shifted.length; i++) {
         int[] row = shifted[i];
         int[] shiftedRow = new int[row.length];
         for (int j = 0; j < row.length; j++) {
            shiftedRow[(j + i) % 4] = row[j];
         }
         shifted[i] = shiftedRow;
      }
   }
}
