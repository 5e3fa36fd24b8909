// Stand-in for modlauncher (a transformer's vote).
package cpw.mods.modlauncher.api;

public enum TransformerVoteResult { YES, NO, DEFER, REJECT }
