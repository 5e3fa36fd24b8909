package group.taczexpands.coremod;

import cpw.mods.modlauncher.api.ITransformer;
import cpw.mods.modlauncher.api.ITransformerVotingContext;
import cpw.mods.modlauncher.api.TransformerVoteResult;

import java.util.Set;

import net.minecraftforge.coremod.api.ASMAPI;

import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

public class GunItemDataAccessorTransformer implements ITransformer<ClassNode> {
    private static String[] strings;

    static {
        initStrings();
    }

    @Override
    public TransformerVoteResult castVote(ITransformerVotingContext context) {
        if(context.getClassName().equals(strings[1])) return TransformerVoteResult.YES;
        return TransformerVoteResult.NO;
    }

    private static void initStrings() {
        strings = new String[]{
            StringDecryptor.decrypt("pee8lUyYmvOfdi6XxfekiL9wvKdNE4lrKSAYeymUU4M0p7kZbM4jm0Yev6TDS89T", new long[]{2898906239654226378L, 7187986543645465841L}), 
            StringDecryptor.decrypt("mQHICtcikepa0Mm/X79K05qHD/XsAUsrWgvf3fO02GWkXEJnjUTNxA+x0dRsjXPC", new long[]{7431430609520653068L, -7975376338007480316L}), 
            StringDecryptor.decrypt("1KzjgqfRzVlodiu6/7gvzRD5mxhxwZHz9OQlOh83UaWhEacmq7eiJ9JvhDm4PI/O", new long[]{-5293711540049837680L, 9066390804196848705L}), 
            StringDecryptor.decrypt("pDckojhT/U6MkQgT9EGPlQ==", new long[]{8676615309437527927L, 5003857142325619282L}), 
            StringDecryptor.decrypt("1PQxDGzhPA5KWcCUovlbueNciL8DpcF3+vDkKNGIuVfkgVUileJ+8zb+XUPIIhe3", new long[]{8790648789447177083L, 2898251137720483783L}), 
            StringDecryptor.decrypt("6DjDv/5FVTdm2CMnLlz+lQ==", new long[]{-5100300223967990291L, 4152698084821174656L}), 
            StringDecryptor.decrypt("RsS76EzHWoabswY/f/sc31MPdddtVmoU6hufALflyLS+HQx05fIQ47Tn9G74Z6AjjwbB97Q2L8FTULvWvakPpyJQND97C5lqPhulQi57JEz3uW+mj4Qqm+udliawoWGLn2sovOK3Jg3iPn0n5e15dE09Yd8VV4dwcp+nfv4uc/J0co8xfSBHSjCzBqu3HlUA", new long[]{-6388364569713305227L, 145407527939563172L}), 
            StringDecryptor.decrypt("ru+GWJcwNa4+Q9P75Ozy7g==", new long[]{7937312601718119035L, -6234396139279231162L}), 
            StringDecryptor.decrypt("Tj/3wBhDE5KOOoU8f4iQyKoLHWfzDYCL//HOlqVGKSGAz1dQJHgl54QmFNbfT+ZX", new long[]{-2215691535848574800L, -6337900678331401144L}), 
            StringDecryptor.decrypt("1ODcMI7SBs1wKNtJD34TTQ==", new long[]{-5710779874474668628L, -3685736025565103772L}), 
            StringDecryptor.decrypt("rrodXCP/VE/BSZL4ievHanhu3DDX++ZP85s2rvYKkTQTZgiX5fYsyN5Ng425+Mn6", new long[]{8833643933554923032L, 4157523449695696915L}), 
            StringDecryptor.decrypt("NvfQHkw+I7PNBAAyOr1PVUcQOLQg4xhxsY/5ndH6r1ZVlQAAqjAgMjUIz8utfETv", new long[]{8745671196546769498L, 2083257321397976203L}), 
            StringDecryptor.decrypt("kEcxDkbNgnK3rl+0b2mFyw==", new long[]{724206563082424435L, -8849137897432788051L}), 
            StringDecryptor.decrypt("LZjLYm82zwWMWNtNjrlzgFYIzvUzFK3jvGSQxdZkKcei936qOum+YfvjYMLqqmgMkkrh5MWJw7HJfcCYiyK7czGG46BwWNkTXrHkGX1VVWQ=", new long[]{728420616225040993L, -3198623641662599270L}), 
            StringDecryptor.decrypt("wxEIWAgL8ZiOVlHHFK1ldw==", new long[]{-1570179745646106666L, -6766545386492637397L}), 
            StringDecryptor.decrypt("B86BPG2xtrzXY/RkzkyaYpY/vScTd240MaSo6QcXCPY=", new long[]{1993024450556252245L, -2980335627877309002L}), 
            StringDecryptor.decrypt("15hLEAf6uUqMn3DCvskP1fUns6rb1iSzBaM6DM0K85SHJ4e3ILz7BsktNZvzjhTW", new long[]{5180124063435109326L, -3620190392334344801L}), 
            StringDecryptor.decrypt("5cJj0eEMq3P4pglpfBWC7Q==", new long[]{1782987520992530136L, 7940495014713252486L}), 
            StringDecryptor.decrypt("HM0YG8kDWmvDH4mbwF5nTGdvm6hMIzCyv/Z5n7Tyzf7xAsSo3R0g6Sat2JPF+REC", new long[]{7938989216887179337L, -2028292894199155838L}), 
            StringDecryptor.decrypt("TbxyH8cgjF5gjgMYEce/SVKy0XAweroJvtk65gIJfGcEMoIehzzIfmXVLRG631Eq", new long[]{-9099944510717153374L, 2031935664101069734L}), 
            StringDecryptor.decrypt("WFNEuJH6v5NmHPvhUjmoTxS99212pLtEeTTSFef3Egw=", new long[]{7205599330604291047L, 5637349680600964003L}), 
            StringDecryptor.decrypt("xdgG+HZrvDGv7n+nGAqA2bbaAn+yeotYFKXPX0kJEITBQcimS7zdr3W9qsv95DAmwhmgq4Vq2ltWJukEB56SjjR4pBGAwfA8iug1J3ZQWqFk11iCD+NWT1AU8B/lzYGUbqGVbkHn7GHfbia+pH5BSLcrwKHtqyZLGxiz94zzIHRM/qUT+6Sn7doXI+IIm2h7S/Yidl7hKJ19lqbtdTKUYmWXdxrtg6lUayh7ewsoj/k=", new long[]{-5848046587838836238L, 7064266562741323653L})
         };
    }
    @Override
    public ClassNode transform(ClassNode classNode, ITransformerVotingContext context) {
        if(!context.getClassName().equals(strings[2])) return classNode;

        classNode.methods.forEach(method -> {
            if(method.name.equals(strings[3])) {
                method.instructions.clear();
                InsnList list = new InsnList();
                list.add(new VarInsnNode((18 << 4 & 0xf9) >> 1 ^ 9, (0x7092eeb9 & 0x28fa69f2 & 0xa916419) << 4 << 1 & 0xf625d5f ^ 0x2000000));
                list.add(new VarInsnNode((0x14 | 4) << 4 >>> 2 ^ 0x49, (0 >> 4 ^ 0x691ea2c3) << 3 << 1 >> 2 ^ 0xe47a8b0d));
                list.add(new MethodInsnNode((0x97 | 0x3c) >> 2 & 0x22 ^ 0x9a, strings[4], strings[5], strings[6], ((0x3c436085 & 0x2434fdfc ^ 0x1e890058) << 1 & 0xf6f178a ^ 0x5020188) != 0));
                list.add(new InsnNode((0xa6 & 0x82 & 0x2f) >> 3 ^ 0xb0));
                method.instructions.insert(list);
            }

            if(!method.name.contains(strings[7])) {
                for(int i = (0x7133f760 ^ 0x35bb9fed) & 0x4f2e7db ^ 0x4806089; i < method.instructions.size(); i++) {
                    AbstractInsnNode insn = method.instructions.get(i);
                    if(insn.getOpcode() == (81 >>> 3 ^ 8 ^ 1 ^ 0xb5)) {
                        MethodInsnNode methodInsn = (MethodInsnNode) insn;
                        if(methodInsn.owner.equals(strings[8]) && methodInsn.name.equals(ASMAPI.mapMethod(strings[9])) && methodInsn.desc.equals(strings[10])) {
                            MethodInsnNode replacement = new MethodInsnNode((41 >> 1 << 3 ^ 0x3d) & 0x49 ^ 0xb1, strings[11], strings[12], strings[13], ((0x241f7a54 ^ 0xadf066) >>> 3 >> 2 ^ 0x1259451) != 0);
                            method.instructions.set(insn, replacement);
                        }
                    }
                }
            }

            if(method.name.equals(strings[14])) {
                for(int i = 423949272 >>> 1 & 0xafd8ac2 & 0x4f97573 ^ 0xa00040; i < method.instructions.size(); i++) {
                    AbstractInsnNode insn = method.instructions.get(i);
                    if(insn.getOpcode() == ((1 >> 1 ^ 0x196bce93) << 4 >>> 2 ^ 0x25af3a48)) {
                        method.instructions.set(insn, new InsnNode((1 << 4 ^ 0xf) & 0x5 ^ 6));
                    }
                }
            }

            if(method.name.equals(strings[15])) {
                for(int i = (0x2a28c7aa | 0x693c13b) >> 2 >> 3 ^ 0x175de3d; i < method.instructions.size(); i++) {
                    AbstractInsnNode insn = method.instructions.get(i);
                    if(insn.getOpcode() == ((0xe & 0xd) >> 2 >> 2 >>> 3 ^ 0xb6)) {
                        MethodInsnNode methodInsn = (MethodInsnNode) insn;
                        if(methodInsn.owner.equals(strings[16]) && methodInsn.name.equals(ASMAPI.mapMethod(strings[17])) && methodInsn.desc.equals(strings[18])) {
                            InsnList list = new InsnList();
                            list.add(new VarInsnNode((5 >> 4 ^ 0x14b11463 ^ 0xd5bc945 | 0x13e5a25a) & 0x3fd21c9 ^ 0x3ed2151, 1099669422 >> 1 ^ 0x7f06f08 ^ 0x2735a0df));
                            list.add(new VarInsnNode((20) >>> 2 ^ 0x1 ^ 0x1d, (0 | 0x246473b7) >> 1 ^ 0x123239da));
                            list.add(new VarInsnNode((0 ^ 0x7862b63f) ^ 0x30400b13 ^ 0x4822bd35, 0 << 2 << 3 ^ 0x2));
                            list.add(new VarInsnNode((8 ^ 3 | 0xa) << 1 >>> 1 ^ 0x12, (2 & 1) >> 4 ^ 0x3));
                            list.add(new MethodInsnNode((0x1a | 0x19) ^ 0xe ^ 0xd ^ 0xa0, strings[19], strings[20], strings[21], (1127271084 >>> 2 & 0x79bcb50 ^ 0x880200) != 0));
                            method.instructions.insert(method.instructions.get(i + ((0 | 0x6716b622) >>> 4 ^ 0x6716b63)), list);
                        }
                    }
                }
            }
        });
        return classNode;
    }

    @Override
    public Set<Target> targets() {
        return Set.of(ITransformer.Target.targetClass(strings[0]));
    }
}
