/*
 * Keeps a static, ordered map from skill id to template skill and hands out copies. Because
 * lookups by id or by namespace return copies, callers can change attribute values without
 * affecting the registered templates or each other.
 */
package com.dorvitia.skillapi.skill;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class SkillRegistry {
    /**
     * Iteration follows first registration order; registering again under the same id replaces the
     * skill but keeps its original position.
     */
    private static final Map<ResourceLocation, Skill> SKILLS = new LinkedHashMap<>();

    public static void register(Skill skill) {
        // A later skill with the same id silently replaces the earlier one.
        SKILLS.put(skill.getId(), skill);
    }

    public static Skill get(ResourceLocation id) {
        Skill skill = SKILLS.get(id);
        if (skill != null) {
            // Returns a copy, so each caller gets its own attribute values.
            return skill.copy();
        }
        return null;
    }

    public static Collection<Skill> getAll() {
        // Unlike get and getSkillsForMod, this returns a live view of the templates themselves, so
        // attribute changes made through it affect every later copy.
        return SKILLS.values();
    }

    public static List<Skill> getSkillsForMod(String modId) {
        List<Skill> list = new ArrayList<>();
        SKILLS.forEach((resourceLocation, skill) -> {
            if (resourceLocation.getNamespace().equals(modId)) {
                list.add(skill.copy());
            }
        });
        return list;
    }
}
