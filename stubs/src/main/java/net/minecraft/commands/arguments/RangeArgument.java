// Stand-in for Minecraft (command argument for an int or float range).
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import net.minecraft.advancements.critereon.MinMaxBounds;

public interface RangeArgument<T extends MinMaxBounds<?>> extends ArgumentType<T> {
    class Ints implements RangeArgument<MinMaxBounds.Ints> {
        public MinMaxBounds.Ints parse(StringReader reader) { return new MinMaxBounds.Ints(reader); }
    }

    class Floats implements RangeArgument<MinMaxBounds.Doubles> {
        public MinMaxBounds.Doubles parse(StringReader reader) { return new MinMaxBounds.Doubles(reader); }
    }
}
