// Stand-in for NeoForge 21.1: not the loader.
package net.neoforged.fml.event;

/** Marks the events that go to a mod's own bus. */
public interface IModBusEvent {
}
