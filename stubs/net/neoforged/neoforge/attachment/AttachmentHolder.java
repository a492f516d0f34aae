// Stand-in for NeoForge 21.1: not the loader.
package net.neoforged.neoforge.attachment;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.neoforged.neoforge.common.util.INBTSerializable;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/** The data attachments of an entity; saved and loaded with the player as the game does. */
public class AttachmentHolder {
	private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T> T getData(Supplier<AttachmentType<T>> type) {
		return (T) attachments.computeIfAbsent(type.get(), t -> t.defaultValue.get());
	}

	@SuppressWarnings("unchecked")
	public <T> T setData(Supplier<AttachmentType<T>> type, T data) {
		return (T) attachments.put(type.get(), data);
	}

	public CompoundTag serializeAttachments(HolderLookup.Provider provider) {
		CompoundTag tag = new CompoundTag();
		attachments.forEach((type, value) -> {
			if (value instanceof INBTSerializable<?> serializable)
				tag.put(NeoForgeRegistries.Keys.ATTACHMENT_TYPES.getKey(type).toString(), serializable.serializeNBT(provider));
		});
		// This gives an empty tag when nothing is saved, while the loader gives null then.
		return tag;
	}

	@SuppressWarnings("unchecked")
	public void deserializeAttachments(HolderLookup.Provider provider, CompoundTag tag) {
		for (AttachmentType<?> type : NeoForgeRegistries.Keys.ATTACHMENT_TYPES) {
			String key = NeoForgeRegistries.Keys.ATTACHMENT_TYPES.getKey(type).toString();
			if (tag.contains(key)) {
				Object value = type.defaultValue.get();
				((INBTSerializable<CompoundTag>) value).deserializeNBT(provider, tag.getCompound(key));
				attachments.put(type, value);
			}
		}
	}
}
