// Stand-in for Minecraft 1.21.1: not the game.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

/** A literal text or a translation key with its arguments, a style, and the components appended to it. */
public class MutableComponent implements Component {
	private final String text;
	private final String key;
	private final Object[] args;
	private final List<Component> siblings = new ArrayList<>();
	private ChatFormatting style;

	MutableComponent(String text, String key, Object[] args) {
		this.text = text;
		this.key = key;
		this.args = args;
	}

	public MutableComponent append(String text) {
		return append(Component.literal(text));
	}

	public MutableComponent append(Component sibling) {
		siblings.add(sibling);
		return this;
	}

	public MutableComponent withStyle(ChatFormatting format) {
		// Keeps only the last format given; the game merges each one into the style, so bold plus
		// a colour both apply.
		style = format;
		return this;
	}

	public ChatFormatting getStyle() {
		return style;
	}

	public MutableComponent copy() {
		MutableComponent copy = new MutableComponent(text, key, args);
		copy.siblings.addAll(siblings);
		copy.style = style;
		return copy;
	}

	@Override
	public String getString() {
		StringBuilder builder = new StringBuilder(key == null ? text : translate());
		siblings.forEach(sibling -> builder.append(sibling.getString()));
		return builder.toString();
	}

	private String translate() {
		String pattern = Language.getOrDefault(key);
		Object[] strings = Arrays.stream(args).map(arg -> arg instanceof Component component ? component.getString() : String.valueOf(arg)).toArray();
		try {
			return String.format(pattern, strings);
		} catch (IllegalFormatException e) {
			return pattern;
		}
	}
}
