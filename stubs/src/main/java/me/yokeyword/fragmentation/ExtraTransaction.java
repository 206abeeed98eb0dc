// Stand-in for Fragmentation (fragmentationx), not served here: callers only carry this type around.
package me.yokeyword.fragmentation;

public abstract class ExtraTransaction {
}
