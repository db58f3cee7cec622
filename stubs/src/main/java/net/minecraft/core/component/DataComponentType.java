/*
 * Stand-in for Minecraft's DataComponentType: a named key for one kind of item component. Types
 * that items keep when saved carry a plain text codec.
 */
package net.minecraft.core.component;

import java.util.function.Function;

import org.jspecify.annotations.Nullable;

public final class DataComponentType<T> {
    private final String name;
    private final @Nullable Function<T, String> encoder;
    private final @Nullable Function<String, T> decoder;

    public DataComponentType(String name) {
        this(name, null, null);
    }

    public DataComponentType(String name, @Nullable Function<T, String> encoder, @Nullable Function<String, T> decoder) {
        this.name = name;
        this.encoder = encoder;
        this.decoder = decoder;
    }

    public boolean isPersistent() { return encoder != null; }
    public String encode(Object value) { return encoder.apply(cast(value)); }
    public T decode(String text) { return decoder.apply(text); }

    @SuppressWarnings("unchecked")
    private T cast(Object value) { return (T) value; }

    public String name() { return name; }

    @Override public String toString() { return "minecraft:" + name; }
}
