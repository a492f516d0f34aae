// Stand-in for NeoForge 21.1: not the loader.
package net.neoforged.api.distmarker;

public @interface OnlyIn {
	Dist value();
}
