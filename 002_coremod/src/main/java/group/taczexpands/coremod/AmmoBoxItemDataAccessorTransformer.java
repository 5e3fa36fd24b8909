package group.taczexpands.coremod;

import cpw.mods.modlauncher.api.ITransformer;
import cpw.mods.modlauncher.api.ITransformerVotingContext;
import cpw.mods.modlauncher.api.TransformerVoteResult;

import java.util.Set;

import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

public class AmmoBoxItemDataAccessorTransformer implements ITransformer<ClassNode> {
    private static String[] strings;

    static {
        initStrings();
    }

    private static void initStrings() {
        strings = new String[]{StringDecryptor.decrypt("TAUQY9btf1/Ljci4YZEOTUqglnNmjQZp7cB+W5q83S8mKYV8dm30KisA+XqYzvdnShg+bw+88xGFl0aOEwhy8A==", new long[]{709440390890294880L, -6350801597500629033L}), StringDecryptor.decrypt("lo62uypNrwhkvTfvs2zUrwO1NGgfIWzS1EyTasNPB6RlVUsEMbegy0Xw6AyOJpnzlZlSh84JZn1UV2AWs90zdA==", new long[]{-3686973859478221961L, 9125532470543074071L}), StringDecryptor.decrypt("+0CfJA4cJY5ixLDMLEqeWlBwEBrl9feXtAWLdhOqF5Vpsq/s0U81rC3TCYpV7OT5OlpJxl14k0a9FDalJlIPRw==", new long[]{4553440934778858332L, -5603355837594378004L}), StringDecryptor.decrypt("nZ2xp9JB8ogyse9VBLa4Wg==", new long[]{-1981593778182460967L, -8877772535228021357L}), StringDecryptor.decrypt("ltqd6YbvYT2V5MPvW2E9kCIaorswn47N4LkftzaoWrbaTwaXo+i53lvpMexNsuGT", new long[]{-8638311388990160447L, 4147674349170317514L}), StringDecryptor.decrypt("n1cYQm0vNSeGlLnIfXGzOg==", new long[]{-2883074368510599646L, -369292589345750289L}), StringDecryptor.decrypt("Jkf70HfiepJ9HdJpFaZJ/Ukxvk5pb56Kwi/VkYe6Skyo8cceVt4YRadJS377ZHpiJaBk99JCE46VX760i8RAQT/KwioVLyehDONJ2SWT+qHdN1lf80AbTsIHbNb+xgZTIsmVb9ibJEXKrp7Q1YSQRnpJfkAZPGOyenuElPezx4o=", new long[]{-1515096428132565449L, -2259198287528101546L})};
    }

    public Set<ITransformer.Target> targets() {
        return Set.of(ITransformer.Target.targetClass(strings[0]));
    }

    public TransformerVoteResult castVote(ITransformerVotingContext context) {
        if (context.getClassName().equals(strings[1])) {
            return TransformerVoteResult.YES;

        }
        return TransformerVoteResult.NO;
    }

    public ClassNode transform(ClassNode node, ITransformerVotingContext context) {
        if (context.getClassName().equals(strings[2])) {
            node.methods.forEach(methodNode -> {
                if (methodNode.name.equals(strings[3])) {
                    // Replace the method body with a call that delegates to an external static method
                    methodNode.instructions.clear();
                    InsnList list = new InsnList();
                    list.add(new VarInsnNode(((21 >> 4 | 0) ^ 0 | 0) ^ 0x18, 1984441793 >>> 3 & 0x2836c79 ^ 0x2810438));
                    list.add(new VarInsnNode((16 << 4 | 0xbe) ^ 0x1a7, (0 & 0x3d918340 & 0x15890bf8 | 0x7bd0c9ef) ^ 0x7bd0c9ee));
                    list.add(new VarInsnNode(((0x12 | 9) ^ 0x10) << 1 ^ 6 ^ 9, (1 | 0) >> 2 ^ 2));
                    list.add(new MethodInsnNode((0x43 & 0x31) >> 4 >>> 1 & 0x6bbd4759 ^ 0xb8, strings[4], strings[5], strings[6], (((0x413f2358 ^ 0xd70e1c7) >> 4 & 0x3d0fec) >> 2 ^ 0x1030a) != 0));
                    list.add(new InsnNode((66 << 4 >>> 3 & 0x17) >>> 4 << 4 ^ 0xac));
                    methodNode.instructions.insert(list);
                }
            });
        }

        return node;
    }
}
