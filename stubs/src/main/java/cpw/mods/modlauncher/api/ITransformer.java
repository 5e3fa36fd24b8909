// Stand-in for modlauncher (transformer API).
package cpw.mods.modlauncher.api;

import java.util.Set;

public interface ITransformer<T> {
    T transform(T input, ITransformerVotingContext context);

    TransformerVoteResult castVote(ITransformerVotingContext context);

    Set<Target> targets();

    enum TargetType { CLASS, METHOD, FIELD }

    record Target(String className, String elementName, String elementDescriptor, TargetType targetType) {
        public static Target targetClass(String className) {
            return new Target(className, null, null, TargetType.CLASS);
        }

        public String getClassName() {
            return className;
        }
    }
}
