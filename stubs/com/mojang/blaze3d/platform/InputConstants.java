// Stand-in for Mojang's blaze3d input constants: only what Skill API calls.
package com.mojang.blaze3d.platform;

public class InputConstants {
	public static final int KEY_1 = 49;
	public static final int KEY_K = 75;
	public static final int KEY_R = 82;

	public record Key(int value) {
		public String getName() {
			return "key.keyboard." + Character.toLowerCase((char) value);
		}
	}
}
