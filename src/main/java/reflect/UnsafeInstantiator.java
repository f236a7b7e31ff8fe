/*
 * Creates instances of a class with Unsafe.allocateInstance, which allocates the object without
 * calling any constructor, so every field keeps its default value. The Unsafe handle is read from
 * its private static field theUnsafe and kept in a static field shared by all instances.
 */
package reflect;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

import app.factory.InstanceFactory;

import org.objenesis.ObjenesisException;

public class UnsafeInstantiator implements InstanceFactory {
    private static sun.misc.Unsafe unsafe;
    private final Class type;

    public UnsafeInstantiator(Class type) {
        // Only a construction that finds unsafe still null does the reflective lookup. If the
        // lookup fails it throws ObjenesisException and leaves unsafe null, so the next
        // construction tries again.
        if (unsafe == null) {
            Field field;
            try {
                field = Unsafe.class.getDeclaredField("theUnsafe");
            }
            catch (NoSuchFieldException e) {
                throw new ObjenesisException(e);
            }
            field.setAccessible(true);
            try {
                unsafe = (sun.misc.Unsafe) field.get(null);
            }
            catch (IllegalAccessException e) {
                throw new ObjenesisException(e);
            }
        }
        this.type = type;
    }

    @Override
    public Object newInstance() {
        try {
            // type.cast checks the allocated object against the requested class before returning
            // it.
            return type.cast(unsafe.allocateInstance(type));
        }
        catch (InstantiationException e) {
            throw new ObjenesisException(e);
        }
    }
}
