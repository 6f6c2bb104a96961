package hash;

/** One step of a data class's hashCode: adds the string's hash to the running value, then multiplies. */
public final class Hashing {
    private Hashing() {}

    public static int combine(String value, int hash, int multiplier) {
        return (hash + value.hashCode()) * multiplier;
    }
}
