// Stand-in for modlauncher (the launch environment handed to services).
package cpw.mods.modlauncher.api;

public interface IEnvironment {
}
