package com.dorvitia.skillapi.skill;

import com.dorvitia.skillapi.skill.executor.CostGeter;

import net.minecraft.network.chat.MutableComponent;

/**
 * Builder for creating SkillAttribute instances.
 *
 * @see SkillAttribute
 */
public class SkillAttributeBuilder {
    private String Id;
    private MutableComponent DisplayName;
    private int MaxValue = 10;
    private int Value = 0;
    private CostGeter CostGeter;

    /**
     * Sets the unique identifier for the attribute.
     * 
     * @param id The unique ID (required)
     * @return this builder for method chaining
     */
    public SkillAttributeBuilder id(String id) {
        this.Id = id;
        return this;
    }

    /**
     * Sets the display name for the UI
     * 
     * @param displayName The display name
     * @return this builder for method chaining
     */
    public SkillAttributeBuilder displayName(MutableComponent displayName) {
        this.DisplayName = displayName;
        return this;
    }

    /**
     * sets the Maximum value this can reach
     * Default: 10
     * 
     * @param maxValue The Maximum level
     * @return this builder for method chaining
     */
    public SkillAttributeBuilder maxValue(int maxValue) {
        this.MaxValue = maxValue;
        return this;
    }

    /**
     * sets the Default value of the attribute
     * Default: 0
     * 
     * @param Value the Default value
     * @return this builder for method chaining
     */
    public SkillAttributeBuilder defaultValue(int Value) {
        this.Value = Value;
        return this;
    }

    /**
     * sets the upgrade cost of the attribute
     * 
     * @param CostGeter the cost geter
     * @return this builder for method chaining
     */
    public SkillAttributeBuilder costGeter(CostGeter CostGeter) {
        this.CostGeter = CostGeter;
        return this;
    }

    /**
     * Builds and returns the SkillAttribute instance.
     * Use the setter methods to customize it before calling build().
     * 
     * @return the SkillAttribute instance
     * @throws IllegalStateException if the Id or display name is null
     */
    public SkillAttribute build() {
        if (Id == null) {
            throw new IllegalStateException("SkillAttribute ID must not be null");
        }
        if (DisplayName == null) {
            throw new IllegalStateException("SkillAttribute display name must not be null");
        }

        return new SkillAttribute(Id, DisplayName, Value, MaxValue, CostGeter);
    }
}
