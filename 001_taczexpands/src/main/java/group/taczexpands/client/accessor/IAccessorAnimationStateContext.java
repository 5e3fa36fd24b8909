package group.taczexpands.client.accessor;

import java.util.List;

// Added to TaCZ's GunAnimationStateContext (MixinGunAnimationStateContext): the extra animation tracks the server drives.
public interface IAccessorAnimationStateContext {
    List<Integer> taczexpands$getExtraTracks();
}
