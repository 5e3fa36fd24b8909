package group.taczexpands.client.accessor;

// Added to Iris' API (MixinIrisApiV0Impl): while the hook is set, Iris reports no shader pack in use.
public interface IAccessorIrisApiV0Impl {
    void taczexpands$setHookUsingShaderPack();

    void taczexpands$unSetHookUsingShaderPack();
}
