/*
 * Holds one named, integer-valued attribute of a skill together with its cap and a cost function.
 * The upgrade cost is computed from the player and the current value each time it is asked for,
 * with a default cost of 1.
 */
package com.dorvitia.skillapi.skill;

import com.dorvitia.skillapi.skill.executor.CostGeter;

import net.minecraft.network.chat.MutableComponent;
import net.minecraft.world.entity.player.Player;

/**
 * Represents an upgradeable attribute of a skill with:
 * - Unique ID
 * - Display name
 * - Current value
 * - Maximum value
 * - Cost to upgrade
 */
public class SkillAttribute {
    private final String id;
    private final MutableComponent displayName;
    private final int maxValue;
    private int value;
    private final CostGeter costGeter;

    /**
     * The default value becomes the starting current value; no check ties it to maxValue.
     */
    protected SkillAttribute(String id, MutableComponent displayName, int defaultValue,
            int maxValue, CostGeter costGeter) {
        this.id = id;
        this.displayName = displayName;
        this.maxValue = maxValue;
        this.value = defaultValue;
        this.costGeter = costGeter != null ? costGeter : (p, v) -> 1; // Default to 1 if no cost provided
    }

    /**
     * The copy starts at this attribute's current value rather than its original default, and
     * shares the same cost function.
     */
    public SkillAttribute copy() {
        return new SkillAttribute(id, displayName.copy(), value, maxValue, costGeter);
    }

    public String getId() {
        return id;
    }

    /**
     * Returns a fresh copy each time, so callers can style the result without changing the stored
     * name.
     */
    public MutableComponent getDisplayName() {
        return displayName.copy();
    }

    public int getMaxValue() {
        return maxValue;
    }

    /**
     * The cost is computed from the current value, so it can change after each upgrade.
     */
    public int getUpgradeCost(Player player) {
        return costGeter.get(player, value);
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
