package com.dorvitia.skillapi.skill;

import com.dorvitia.skillapi.skill.executor.CheckExecutor;
import com.dorvitia.skillapi.skill.executor.DownCliExecutor;
import com.dorvitia.skillapi.skill.executor.DownSerExecutor;
import com.dorvitia.skillapi.skill.executor.PressCliExecutor;
import com.dorvitia.skillapi.skill.executor.PressSerExecutor;
import com.dorvitia.skillapi.skill.executor.UpCliExecutor;
import com.dorvitia.skillapi.skill.executor.UpSerExecutor;

import java.util.List;

import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;

/**
 * Builder for creating Skill instances.
 *
 * @see Skill
 * @see SkillRegistry
 */
public class SkillBuilder {
    private ResourceLocation Id;
    private MutableComponent DisplayName;
    private List<SkillAttribute> Attributes;
    private DownSerExecutor DownSer;
    private DownCliExecutor DownCli;
    private UpSerExecutor UpSer;
    private UpCliExecutor UpCli;
    private PressSerExecutor PressSer;
    private PressCliExecutor PressCli;
    private CheckExecutor Checker;

    /**
     * Sets the unique identifier for the skill using a builder method.
     *
     * @param id The unique ID (required)
     * @return this builder for method chaining
     */
    public SkillBuilder id(ResourceLocation id) {
        this.Id = id;
        return this;
    }

    /**
     * Sets the display name for the UI using a builder method.
     *
     * @param name The display name
     * @return this builder for method chaining
     */
    public SkillBuilder displayName(MutableComponent name) {
        this.DisplayName = name;
        return this;
    }

    /**
     * Sets the attributes for this skill using a builder method.
     *
     * @param attrs The list of skill attributes
     * @return this builder for method chaining
     */
    public SkillBuilder attributes(List<SkillAttribute> attrs) {
        this.Attributes = attrs;
        return this;
    }

    public SkillBuilder attributes(SkillAttribute... attributes) {
        this.Attributes = List.of(attributes);
        return this;
    }

    /**
     * Sets the downward server executor using a builder method.
     *
     * @param exec The executor to run when the key is pressed (server side)
     * @return this builder for method chaining
     */
    public SkillBuilder downSer(DownSerExecutor exec) {
        this.DownSer = exec;
        return this;
    }

    /**
     * Sets the downward client executor using a builder method.
     *
     * @param exec The executor to run when the key is pressed (client side)
     * @return this builder for method chaining
     */
    public SkillBuilder downCli(DownCliExecutor exec) {
        this.DownCli = exec;
        return this;
    }

    /**
     * Sets the upward server executor using a builder method.
     *
     * @param exec The executor to run when the key is released (server side)
     * @return this builder for method chaining
     */
    public SkillBuilder upSer(UpSerExecutor exec) {
        this.UpSer = exec;
        return this;
    }

    /**
     * Sets the upward client executor using a builder method.
     *
     * @param exec The executor to run when the key is released (client side)
     * @return this builder for method chaining
     */
    public SkillBuilder upCli(UpCliExecutor exec) {
        this.UpCli = exec;
        return this;
    }

    /**
     * Sets the ticking server executor using a builder method.
     *
     * @param exec The executor to run each tick while the key is held (server
     *             side)
     * @return this builder for method chaining
     */
    public SkillBuilder pressSer(PressSerExecutor exec) {
        this.PressSer = exec;
        return this;
    }

    /**
     * Sets the ticking client executor using a builder method.
     *
     * @param exec The executor to run each tick while the key is held (client side)
     * @return this builder for method chaining
     */
    public SkillBuilder pressCli(PressCliExecutor exec) {
        this.PressCli = exec;
        return this;
    }

    /**
     * Sets the executeable checker using a builder method.
     *
     * @param exec
     *            The Function that checks that the skill is executeable by the player
     * @return this builder for method chaining
     */
    public SkillBuilder checker(CheckExecutor exec) {
        this.Checker = exec;
        return this;
    }

    /**
     * Builds and returns the Skill instance.
     * 
     * @return the Skill instance
     * @throws IllegalStateException if the Id or display name is null
     */
    public Skill build() {
        if (Id == null) {
            throw new IllegalStateException("Skill ID must not be null");
        }
        if (DisplayName == null) {
            throw new IllegalStateException("Skill display name must not be null");
        }

        return new Skill(Id, DisplayName, Attributes,
                DownSer, DownCli, PressSer, PressCli, UpSer, UpCli, Checker);
    }
}
