// Stand-in for modlauncher (the context a transformer votes and transforms in).
package cpw.mods.modlauncher.api;

public interface ITransformerVotingContext {
    String getClassName();
}
