/* Stand-in for Minecraft's Component: literal or translatable text that reads from the language files. */
package net.minecraft.network.chat;

import java.util.Arrays;

import net.minecraft.locale.Language;

public final class Component {
    private final String key;
    private final Object[] args;
    private final boolean literal;

    private Component(String key, Object[] args, boolean literal) {
        this.key = key;
        this.args = args;
        this.literal = literal;
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args, false);
    }

    public static Component literal(String text) {
        return new Component(text, new Object[0], true);
    }

    /** The translation key, or the text of a literal. */
    public String getKey() { return key; }
    public Object[] getArgs() { return args.clone(); }

    /** The text as a player reads it: the English pattern with its arguments filled in. */
    public String getString() {
        if (literal) return key;
        Object[] shown = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
        return String.format(Language.getInstance().getOrDefault(key), shown);
    }

    @Override public String toString() { return getString(); }
}
