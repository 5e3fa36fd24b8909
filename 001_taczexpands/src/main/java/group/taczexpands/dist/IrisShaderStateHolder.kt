/*
 * Saves and restores two pieces of Iris rendering state around a render step: the current entity
 * ID in CapturedRenderingState and ImmediateState's extended-vertex-format flag. Each has one
 * saved slot, so a save should be followed by its restore before the next save, since a second
 * save overwrites the first. It also switches a hook on Iris shader-pack detection on and off
 * through an accessor cast of IrisApiV0Impl.
 */
package group.taczexpands.dist

import group.taczexpands.client.accessor.IAccessorIrisApiV0Impl

import net.irisshaders.iris.api.v0.IrisApi
import net.irisshaders.iris.apiimpl.IrisApiV0Impl
import net.irisshaders.iris.uniforms.CapturedRenderingState
import net.irisshaders.iris.vertices.ImmediateState

public object IrisShaderStateHolder {
    private var messageTable : Array<String> = arrayOf()

    /**
     * Null means nothing is saved, and restoreCurrentEntity then leaves the current entity
     * untouched.
     */
    private var prevEntity: Int? = null
    private var prevState: Boolean? = null

    init {
        initMessageTable()
    }

    private fun initMessageTable() {
        messageTable = arrayOf(
            StringDecryptor.decrypt("PT/FsIxKxh9QdWGN30Ua7A==", longArrayOf(-8327371543330338959L, 6275848536144572219L)),
            StringDecryptor.decrypt("SC9/W/7qZfCX6WvjSXr6Uw==", longArrayOf(-3839014336201142870L, -2660676700693091250L))
        )
    }

    /**
     * Writes the saved slot directly, bypassing pushCurrentEntity, so a later restore applies this
     * value.
     */
    fun setPrevEntity(prevEntity: Int?) {
        this.prevEntity = prevEntity
    }

    fun isShaderPackActive() : Boolean {
        return IrisApi.getInstance().isShaderPackInUse
    }

    /**
     * Restore the `CapturedRenderingState.currentEntity`,
     * which was recorded by [pushCurrentEntity].
     */
    fun restoreCurrentEntity() {
        // Clearing the slot afterwards makes a second restore call do nothing.
        prevEntity?.apply {
            CapturedRenderingState.INSTANCE.setCurrentEntity(this)
        }
        prevEntity = null
    }

    fun getPrevEntity() : Int? {
        return prevEntity
    }

    fun getPrevState() : Boolean? { return prevState }

    /**
     * Turns on the hook on Iris' `ShaderPack` detection.
     */
    fun enableShaderPackHook() {
        (IrisApiV0Impl.INSTANCE as IAccessorIrisApiV0Impl).`taczexpands$setHookUsingShaderPack`()
    }

    /**
     * Saves `ImmediateState.renderWithExtendedVertexFormat` and turns it off.
     */
    fun enableExtendedVertexFormat() {
        // Saving before clearing lets restoreExtendedVertexFormat put back the exact earlier
        // value, such as true, rather than assuming a default.
        prevState = ImmediateState.renderWithExtendedVertexFormat
        ImmediateState.renderWithExtendedVertexFormat = false
    }

    /**
     * Restore the `renderWithExtendedVertexFormat` state,
     * which [enableExtendedVertexFormat] set to false.
     */
    fun restoreExtendedVertexFormat() {
        prevState?.apply {
            ImmediateState.renderWithExtendedVertexFormat = this
        }
        prevState = null
    }

    /**
     * Saves the value of `CapturedRenderingState.currentEntity`
     * and replaces it with [entityID].
     */
    fun pushCurrentEntity(entityID: Int) {
        // Reads the entity being rendered before replacing it, so restoreCurrentEntity can undo
        // this swap.
        prevEntity = CapturedRenderingState.INSTANCE.getCurrentRenderedEntity()
        CapturedRenderingState.INSTANCE.setCurrentEntity(entityID)
    }

    fun setPrevState(prevState: Boolean?) {
        this.prevState = prevState
    }

    /**
     * Turns off the hook on Iris' `ShaderPack` detection.
     */
    fun disableShaderPackHook() {
        (IrisApiV0Impl.INSTANCE as IAccessorIrisApiV0Impl).`taczexpands$unSetHookUsingShaderPack`()
    }
}
