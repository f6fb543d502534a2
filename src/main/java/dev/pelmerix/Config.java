/*
 * Holds the common config spec that PelmeRix registers with its mod container.
 */
package dev.pelmerix;

import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.ModConfigSpec.ConfigValue;

public final class Config {
    static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    /** XP points that one coal charge costs, and the charges that a coal holds. */
    public static final ConfigValue<Integer> COAL_COST = BUILDER.defineInRange("coalCost", 7, 1, 10000), COAL_CAPACITY = BUILDER.defineInRange("coalCapacity", 64, 1, 10000);
    /**
     * Must stay after every define, because static fields initialize top to bottom and a value
     * defined below this line would miss SPEC.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();
}
