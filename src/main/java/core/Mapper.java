package core;

import com.google.common.base.Function;

/** Guava's Function under the name this package's callers use. */
public interface Mapper extends Function<Object, Object> {
    @Override
    Object apply(Object input);
}
