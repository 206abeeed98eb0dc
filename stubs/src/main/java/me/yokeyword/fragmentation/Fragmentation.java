// Stand-in for Fragmentation (fragmentationx), not served here: global settings (debug makes failed transactions throw).
package me.yokeyword.fragmentation;

/**
 * Only the debug flag is kept; Fragmentation's builder also offers stackViewMode and
 * handleException, which this stub lacks.
 */
public class Fragmentation {
    private static volatile Fragmentation sDefault;
    private final boolean debug;

    Fragmentation(boolean debug) {
        this.debug = debug;
    }

    public static Fragmentation getDefault() {
        if (sDefault == null) {
            synchronized (Fragmentation.class) {
                if (sDefault == null) sDefault = new Fragmentation(false);
            }
        }
        return sDefault;
    }

    public boolean isDebug() {
        return debug;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    public static class FragmentationBuilder {
        private boolean debug;

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Fragmentation install() {
            synchronized (Fragmentation.class) {
                sDefault = new Fragmentation(debug);
                return sDefault;
            }
        }
    }
}
