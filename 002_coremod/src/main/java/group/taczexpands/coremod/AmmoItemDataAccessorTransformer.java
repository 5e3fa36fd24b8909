package group.taczexpands.coremod;

import cpw.mods.modlauncher.api.ITransformer;
import cpw.mods.modlauncher.api.ITransformerVotingContext;
import cpw.mods.modlauncher.api.TransformerVoteResult;

import java.util.Set;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

// Sibling of AmmoBoxItemDataAccessorTransformer for TaCZ's AmmoItemDataAccessor: isAmmoOfGun delegates to PluginWrapper.
public class AmmoItemDataAccessorTransformer implements ITransformer<ClassNode> {
    private static final String TARGET = "com.tacz.guns.api.item.nbt.AmmoItemDataAccessor";
    private static final String METHOD = "isAmmoOfGun";
    private static final String WRAPPER = "group/taczexpands/common/coremod/PluginWrapper";
    private static final String DESC = "(Lcom/tacz/guns/api/item/nbt/AmmoItemDataAccessor;Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/item/ItemStack;)Z";

    public Set<ITransformer.Target> targets() {
        return Set.of(ITransformer.Target.targetClass(TARGET));
    }

    public TransformerVoteResult castVote(ITransformerVotingContext context) {
        return context.getClassName().equals(TARGET) ? TransformerVoteResult.YES : TransformerVoteResult.NO;
    }

    public ClassNode transform(ClassNode node, ITransformerVotingContext context) {
        if (context.getClassName().equals(TARGET)) {
            node.methods.forEach(methodNode -> {
                if (methodNode.name.equals(METHOD)) {
                    methodNode.instructions.clear();
                    InsnList list = new InsnList();
                    list.add(new VarInsnNode(Opcodes.ALOAD, 0));
                    list.add(new VarInsnNode(Opcodes.ALOAD, 1));
                    list.add(new VarInsnNode(Opcodes.ALOAD, 2));
                    list.add(new MethodInsnNode(Opcodes.INVOKESTATIC, WRAPPER, METHOD, DESC, false));
                    list.add(new InsnNode(Opcodes.IRETURN));
                    methodNode.instructions.insert(list);
                }
            });
        }
        return node;
    }
}
