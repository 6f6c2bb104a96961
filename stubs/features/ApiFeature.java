package features;

/** Stand-in for Play services' Feature (a named, versioned API feature), as the Cast SDK's callers name it; the Cast client requires none. */
public class ApiFeature {
}
