package s5;

/** Stand-in for Google Mobile Ads' InitializationStatus. */
public final class a_2 {
}
