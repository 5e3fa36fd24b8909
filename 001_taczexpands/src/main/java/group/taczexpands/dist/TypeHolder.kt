package group.taczexpands.dist

import net.minecraft.core.Holder
import net.minecraft.core.Registry
import net.minecraft.resources.ResourceKey
import net.minecraft.resources.ResourceLocation
import net.minecraft.tags.TagKey

data class TypeHolder constructor(
	val resourceKey: ResourceKey<*>,
	val rawString: String
) {
	companion object {
		private val strings = initStrings()

		private fun initStrings(): Array<String> {
			val decrypted = Array<String>(2) { "" }

			decrypted[0] = StringDecryptor.decrypt("am7/HiexOLcP2Qd+qf21AA==",longArrayOf(1213759360913684537,-662171235433214940))
			decrypted[1] = StringDecryptor.decrypt("/aSlCLGYaUlCYcdWc6/VNw==",longArrayOf(-6313550062951970105,8699542087480829043))

			return decrypted
		}
	}

	var tagKey: TagKey<*>? = null
	var location: ResourceLocation? = null

	init{
		if(rawString.startsWith(strings[0]))
			tagKey = TagKey.m_203882_(resourceKey as ResourceKey<out Registry<Any>>, ResourceLocation(rawString.removePrefix(strings[1])))
		else
			location = ResourceLocation(rawString)
	}

	fun matches(holder: Holder<*>):Boolean{
		tagKey?.let { return (holder as Holder<Any>).m_203656_(it as TagKey<Any>) }
		location?.let { return holder.m_203373_(it) }
		throw IllegalArgumentException("Invalid TypeHolder $rawString")
	}

	override fun hashCode(): Int {
		return resourceKey.hashCode() * 31 + rawString.hashCode()
	}

	override fun toString(): String {
		return "TypeHolder(resourceKey=$resourceKey, rawString=$rawString)"
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is TypeHolder) return false

		if (resourceKey != other.resourceKey) return false
		if (rawString != other.rawString) return false

		return true
	}
}
