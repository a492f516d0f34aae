// Stand-in for NeoForge 21.1: not the loader.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

/** Posted once on a mod bus: each DeferredRegister on it fills its registry. */
public class RegisterEvent extends Event implements IModBusEvent {
}
