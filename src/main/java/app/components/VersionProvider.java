package app.components;

public abstract class VersionProvider {

    /**
     * Callers must handle null, which is returned when the referenced class cannot be loaded.
     */
    public static String getVersion() {
        try {
            return ta.e_2.z.toString();
        } catch (NoClassDefFoundError error) {
            // the class may be missing at runtime
            return null;
        }
    }
}
