package group.taczexpands.dist;

import java.util.Map;
import java.util.UUID;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.Attributes;

public final class GunModifierConstants {
   private static final Map ATTRIBUTE_MODIFIER_UUID;

   public static final Map<Attribute, UUID> getAttributeModifierUuids() {
      return ATTRIBUTE_MODIFIER_UUID;
   }

   private static String[] encryptedStrings;
   private static final String[] PARAMETERS;

   public static final String[] getParameters() {
      return PARAMETERS;
   }
   static {
      initEncryptedStrings();
      ATTRIBUTE_MODIFIER_UUID = MapsKt.mapOf(TuplesKt.to(Attributes.f_22279_, UUID.fromString(encryptedStrings[0])));
      PARAMETERS = new String[]{encryptedStrings[1], encryptedStrings[2], encryptedStrings[3], encryptedStrings[4], encryptedStrings[5], encryptedStrings[6], encryptedStrings[7], encryptedStrings[8], encryptedStrings[9], encryptedStrings[10], encryptedStrings[11], encryptedStrings[12], encryptedStrings[13], encryptedStrings[14], encryptedStrings[15], encryptedStrings[16], encryptedStrings[17], encryptedStrings[18], encryptedStrings[19], encryptedStrings[20], encryptedStrings[21], encryptedStrings[22], encryptedStrings[23], encryptedStrings[24], encryptedStrings[25], encryptedStrings[26], encryptedStrings[27], encryptedStrings[28], encryptedStrings[29], encryptedStrings[30], encryptedStrings[31], encryptedStrings[32], encryptedStrings[33], encryptedStrings[34], encryptedStrings[35], encryptedStrings[36], encryptedStrings[37], encryptedStrings[38], encryptedStrings[39], encryptedStrings[40], encryptedStrings[41], encryptedStrings[42], encryptedStrings[43]};
   }
   private static void initEncryptedStrings() {
      encryptedStrings = new String[] {
         //   0
         StringDecryptor.decrypt("gHewrPl4wSdnjN70btzUb3mFs5Ap8JihqtbbUyMIV6F2LP4lAIohBoP1v0LwiPuF", new long[]{-4939943832119948879L, -2383811195524586913L}),
         //   1
         StringDecryptor.decrypt("/xMyCqZzzKyOutfrw+E67Q==", new long[]{1745827460937955894L, 476834285848526252L}),
         //   2
         StringDecryptor.decrypt("PNOywJy9fjGFhEJc3njLvg==", new long[]{6813059752140238597L, -2669196277155624638L}),
         //   3
         StringDecryptor.decrypt("8FS+qk+M3EHZ1RDvJyDAHQ==", new long[]{-2566597297248878083L, 7998751252932424795L}),
         //   4
         StringDecryptor.decrypt("CWiTcBzaxnDbxEDgE6xbkw==", new long[]{-1166073045288938259L, -964245640383195020L}),
         //   5
         StringDecryptor.decrypt("74xoJw5raaSWEIvo5FZmQw==", new long[]{619007005343536591L, -1526164076687614247L}),
         //   6
         StringDecryptor.decrypt("/E7OJrzZX2mrXhA7lOJfdA==", new long[]{3307874464095784883L, -9174497828245138305L}),
         //   7
         StringDecryptor.decrypt("QOTdHWkBD+U2HeiDjO4rVhoLDtj0u8eAaZZiT1YGJ/g=", new long[]{-959857260441744253L, 3914649622248725385L}),
         //   8
         StringDecryptor.decrypt("9IB8O/ri0kpyBRlg+137Z8PrY/yUN0DVh4KNV0JsbRQ=", new long[]{-2125258407991133587L, -9147935616269439041L}),
         //   9
         StringDecryptor.decrypt("Ci1Zkex1Al+shAFxEbx2z4nmEgQBJYxixFurOsFLwN4=", new long[]{-2446089354673652502L, 6632126176796668522L}),
         //   10
         StringDecryptor.decrypt("6GUdEbDNSGE8buTOojdLH66cWA2VDf0+cCyrlSbNXbg=", new long[]{-4064852165328050948L, 8724767995460517989L}),
         //   11
         StringDecryptor.decrypt("nRjEeEsO+XAdhXywG0icwyIL5VGGJmi8gT24JNKxsEQ=", new long[]{5320811303914849467L, 3557077258648801126L}),
         //   12
         StringDecryptor.decrypt("iC/dWwRJpLzPa/xH+HZf9EDEM0AzLxRBctKXLleYQ7s=", new long[]{-5033517092233382978L, -8408775946404774111L}),
         //   13
         StringDecryptor.decrypt("SoWFKwibUoh/Ke9w6QZNVqfvxgcwZr6VNoVD4mciF2M=", new long[]{-468765260646179687L, -138294255008658418L}),
         //   14
         StringDecryptor.decrypt("yt80ycdqpRq8EHTYo2jIu5GX4Xq4LLqY3OMdDDF1IhA=", new long[]{6187379126109349424L, 1511749433249611752L}),
         //   15
         StringDecryptor.decrypt("34H8mSdpkNiX7fOcdpzBP5TOMfH6m66xUqGn9z5kt+w=", new long[]{-7369508793769329252L, -3584851099559748055L}),
         //   16
         StringDecryptor.decrypt("gfPUG43UAdUezYEX4BDA0mKo5MT3G5QfyYdaY1h1LiA=", new long[]{-9150178605868802265L, 8684525616162741931L}),
         //   17
         StringDecryptor.decrypt("P7m5gwAQco4HOrfO0NPCLvEcdOYFCfImPvketjPIw4k=", new long[]{323693063554027723L, 3208443645100555626L}),
         //   18
         StringDecryptor.decrypt("WdzIo0No/l1n6NAtm3+p8QDoFdcXmvR7esHhbnUtQi8=", new long[]{6530432178415756578L, -5214498379409232780L}),
         //   19
         StringDecryptor.decrypt("/SIU7UlH4jJO7Ac83oC0Kj+YFBdA1B27A1y68Uetzb4=", new long[]{3327188484796571230L, -6038533448098696190L}),
         //   20
         StringDecryptor.decrypt("eQoblsiF7O1yIAilwQPPVQ==", new long[]{8701489407409160611L, -5264218066616894501L}),
         //   21
         StringDecryptor.decrypt("hM5arxrRv/IKXzcWx1+1SJ7k+5ZhbNXXJxkmdTRjxr0=", new long[]{-2256032725655772178L, -2367027786971441251L}),
         //   22
         StringDecryptor.decrypt("kZM8OzV6TKGHwPMBpnQ1axX/1jh+3Bm7UUc1XGnim+4=", new long[]{430874399291888536L, -5818539334610079003L}),
         //   23
         StringDecryptor.decrypt("k6PlGNgixS67CszA2xYoZg==", new long[]{8640355348921516705L, -3457350538175769610L}),
         //   24
         StringDecryptor.decrypt("NtrVL3qWG5TzberKeLV0XA==", new long[]{4091052658989003646L, -2790929561585627346L}),
         //   25
         StringDecryptor.decrypt("+jZEm+RhxSXGDSBBs8NZB6EK7GeMiTtrwWyTNQzEhiA=", new long[]{6675779707237551674L, -8482765080416187969L}),
         //   26
         StringDecryptor.decrypt("UzqAWRc9XFpkeJ7rYOLw/Q==", new long[]{4201411739714862382L, 5879271108880437024L}),
         //   27
         StringDecryptor.decrypt("Oms1M2PjxdUe4dVNCccqCw==", new long[]{6503441920540578727L, 519230364196697738L}),
         //   28
         StringDecryptor.decrypt("Yre4EZ6aosvkVL+SaF8dawOpybtBh5lFwpTH+LGdnZc=", new long[]{-9053033354760909393L, -5533256732963639341L}),
         //   29
         StringDecryptor.decrypt("ZF6cLbK/r01pGoCgwM7n9w==", new long[]{-5218962403324144420L, 1799256472449712365L}),
         //   30
         StringDecryptor.decrypt("6xMrXSKM249DGKrm6XxPVR/IbZEsm1ZNrmJZL1zD8tY=", new long[]{-4004374529156517002L, -6826746217776848384L}),
         //   31
         StringDecryptor.decrypt("ZbG4teqFU7amW8NBwOi+i387lVHNZekLFFL4vz+Nku8=", new long[]{-4130893049246394706L, 6101414836073989160L}),
         //   32
         StringDecryptor.decrypt("7Mji2CKHXpHbStNuHZ3aoBC5I5EtTfCqQgocp3Wkx2I=", new long[]{2929017290414812281L, -1055415896328264925L}),
         //   33
         StringDecryptor.decrypt("PS84otk9iMRIE4TiXh4kjV+vFiDG5A45Tmj1AX3IAJA=", new long[]{-4251757629935747668L, 6422410062610472547L}),
         //   34
         StringDecryptor.decrypt("pW5xhAJwH8L7JrE26J+YQLxg/LRIs1viZLbuJ0/Di2w=", new long[]{-7608458905062602241L, 933750397265909014L}),
         //   35
         StringDecryptor.decrypt("ymfnVm1d3n+pGLZLXqyN6mYWyR1YCKRkRsbo18J5raU=", new long[]{-5981664936806882997L, -7960217800068004585L}),
         //   36
         StringDecryptor.decrypt("l/hegy/aUwTpZrffi2nahQ==", new long[]{-5289920579414650978L, 2784890586924850727L}),
         //   37
         StringDecryptor.decrypt("kTsk79gNB1zzGWT23Y57SyzY2V1iK/Evk4py6/XItrc=", new long[]{6701020264378045825L, 8567700212104045314L}),
         //   38
         StringDecryptor.decrypt("mm0xNXG6Vnz0y58F3m6u0w==", new long[]{-5763442500304846972L, -6547805107336270080L}),
         //   39
         StringDecryptor.decrypt("fY+toYOOmjeC7RGfREwIJg==", new long[]{991940762926733432L, 5688392252426809839L}),
         //   40
         StringDecryptor.decrypt("5G2bRFkX58J7hLQ3D7NFOA==", new long[]{-7196064016219462143L, -1573965922671317268L}),
         //   41
         StringDecryptor.decrypt("ihEC0PLqyqVbkpkg31eKWw==", new long[]{-5397045978504659509L, 2614597749679944681L}),
         //   42
         StringDecryptor.decrypt("J5k5uvjYrhfcaMuOQJkZxw==", new long[]{144614736068331426L, -5721178831030734086L}),
         //   43
         StringDecryptor.decrypt("ABnphXsfIL6yMNQYRXfcg/tAhC7kPGXGSEYi3g3TbSo=", new long[]{4915892018875464791L, 6827970939201290174L})
      };
   }
}
