/*
 * Defines a skill: an id, a display name, a list of upgradeable attributes and seven callbacks.
 * Six callbacks react to a key going down, being held and going up, each in a server and a client
 * form; the held and released forms also get an int dt. The seventh decides whether the skill may
 * run for a player and item. Null callbacks become no-ops, and the checker defaults to allowing.
 * Copies share the callbacks but get their own attribute objects, so attribute values can differ
 * per copy while behaviour stays the same.
 */
package com.dorvitia.skillapi.skill;

import com.dorvitia.skillapi.skill.executor.CheckExecutor;
import com.dorvitia.skillapi.skill.executor.DownCliExecutor;
import com.dorvitia.skillapi.skill.executor.DownSerExecutor;
import com.dorvitia.skillapi.skill.executor.PressCliExecutor;
import com.dorvitia.skillapi.skill.executor.PressSerExecutor;
import com.dorvitia.skillapi.skill.executor.UpCliExecutor;
import com.dorvitia.skillapi.skill.executor.UpSerExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Skill {
    private final ResourceLocation id;
    private final List<SkillAttribute> attributes;
    private final MutableComponent displayName;

    private final DownSerExecutor downSer;
    private final DownCliExecutor downCli;
    private final PressSerExecutor pressSer;
    private final PressCliExecutor pressCli;
    private final UpSerExecutor upSer;
    private final UpCliExecutor upCli;
    private final CheckExecutor checker;

    protected Skill(ResourceLocation id, MutableComponent displayName, List<SkillAttribute> attributeDefinitions,
            DownSerExecutor downSer, DownCliExecutor downCli, PressSerExecutor pressSer,
            PressCliExecutor pressCli, UpSerExecutor upSer, UpCliExecutor upCli,
            CheckExecutor checker) {
        this.id = id;
        this.displayName = displayName;
        // Copies the given list, so later changes to the caller's list do not affect the skill; a
        // null list gives a skill with no attributes.
        this.attributes = attributeDefinitions != null ? new ArrayList<>(attributeDefinitions) : new ArrayList<>();

        // Each missing callback is replaced by one that does nothing, so the execute methods never
        // need a null check.
        this.downSer = downSer != null ? downSer : (p, s) -> {
        };
        this.downCli = downCli != null ? downCli : (p, s) -> {
        };
        this.pressSer = pressSer != null ? pressSer : (p, s, d) -> {
        };
        this.pressCli = pressCli != null ? pressCli : (p, s, d) -> {
        };
        this.upSer = upSer != null ? upSer : (p, s, d) -> {
        };
        this.upCli = upCli != null ? upCli : (p, s, d) -> {
        };
        // With no checker given, the skill is always executable.
        this.checker = checker != null ? checker : (s, p) -> true;
    }

    /**
     * The display name and each attribute are copied, while the id and all callbacks are shared,
     * so changing a copy's attribute values leaves the original unchanged.
     */
    public Skill copy() {
        return new Skill(id, displayName.copy(),
                attributes.stream().map(SkillAttribute::copy).toList(),
                downSer, downCli, pressSer, pressCli, upSer, upCli, checker);
    }

    public ResourceLocation getId() {
        return id;
    }

    public List<SkillAttribute> getAttributes() {
        return attributes;
    }

    public MutableComponent getDisplayName() {
        return displayName;
    }

    public void executeDownSer(ServerPlayer player, ItemStack skillBook) {
        downSer.execute(player, skillBook);
    }

    public void executeDownCli(LocalPlayer player, ItemStack skillBook) {
        downCli.execute(player, skillBook);
    }

    public void executePressSer(ServerPlayer player, ItemStack skillBook, int dt) {
        pressSer.execute(player, skillBook, dt);
    }

    public void executePressCli(LocalPlayer player, ItemStack skillBook, int dt) {
        pressCli.execute(player, skillBook, dt);
    }

    public void executeUpSer(ServerPlayer player, ItemStack skillBook, int dt) {
        upSer.execute(player, skillBook, dt);
    }

    public void executeUpCli(LocalPlayer player, ItemStack skillBook, int dt) {
        upCli.execute(player, skillBook, dt);
    }

    /**
     * The checker takes (player, stack), the reverse of this method's parameter order.
     */
    public boolean isexecuteable(ItemStack stack, Player player) {
        return checker.execute(player, stack);
    }

    /**
     * Returns the first attribute with that id, or null if none matches.
     */
    public SkillAttribute getFromId(String id) {
        for(SkillAttribute attr : attributes){
            if(Objects.equals(attr.getId(), id)){
                return attr;
            }
        }
        return null;
    }

    /**
     * Sets every attribute with a matching id, not only the first; with no match nothing changes.
     */
    public void setFromId(String id, int value) {
        for (SkillAttribute attr : attributes) {
            if (attr.getId().equals(id)) {
                attr.setValue(value);
            }
        }
    }

    /**
     * Adds one to each matching attribute, for example a value of 2 becomes 3.
     */
    public void upgradeFromID(String id){
        for (SkillAttribute attr : attributes) {
            if (attr.getId().equals(id)) {
                attr.setValue(attr.getValue() +1);
            }
        }
    }

    /**
     * Reads only ids present in the tag, so attributes missing from it keep their current values;
     * keys that match no attribute are ignored.
     */
    public void syncAttr(CompoundTag tag){
        for (SkillAttribute attr : attributes) {
            String id = attr.getId();
            if(tag.contains(id)){
                attr.setValue(tag.getInt(id));
            }
        }
    }

    /**
     * Produces a tag like {SkillId: "namespace:path", Attributes: {id: value, ...}}; if two
     * attributes share an id, the later one's value is stored.
     */
    public CompoundTag getNBT(){
        CompoundTag tag = new CompoundTag();
        tag.putString("SkillId", id.toString());
        CompoundTag attrList = new CompoundTag();
        for(SkillAttribute attr : attributes){
            attrList.putInt(attr.getId(), attr.getValue());
        }
        tag.put("Attributes", attrList);
        return tag;
    }
}
