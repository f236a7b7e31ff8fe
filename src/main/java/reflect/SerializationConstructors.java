/*
 * Obtains, through reflection alone, a constructor for a class that creates instances of it while
 * running the code of a different, given constructor. newConstructorForSerialization looks up the
 * ReflectionFactory class, calls its static getReflectionFactory, finds the two-argument method by
 * name and invokes it. No static state is kept, so every call repeats all three lookups.
 */
package reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.objenesis.ObjenesisException;

/* Reflective access to sun.reflect.ReflectionFactory#newConstructorForSerialization */
abstract class SerializationConstructors {

    /**
     * Calls the static getReflectionFactory. Every reflective failure surfaces as
     * ObjenesisException.
     */
    private static Object getReflectionFactory(Class reflectionFactoryClass) {
        Object result = null;
        try {
            Method method = reflectionFactoryClass
                .getDeclaredMethod("getReflectionFactory");
            result = method.invoke(null); // static, no need for instance
            return result;
        }
        catch (NoSuchMethodException e) {
            throw new ObjenesisException(e);
        }
        catch (IllegalAccessException e) {
            throw new ObjenesisException(e);
        }
        catch (IllegalArgumentException e) {
            throw new ObjenesisException(e);
        }
        catch (InvocationTargetException e) {
            throw new ObjenesisException(e);
        }
    }

    /**
     * Matches the method by its exact parameter types, Class then Constructor. A factory without
     * such a method fails here with ObjenesisException.
     */
    private static Method getSerializationMethod(Class reflectionFactoryClass) {
        try {
            return reflectionFactoryClass.getDeclaredMethod(
                "newConstructorForSerialization", new Class[] { Class.class,
                    Constructor.class });
        }
        catch (NoSuchMethodException e) {
            throw new ObjenesisException(e);
        }
    }

    /**
     * Resolved by name at run time. On a runtime without this class, construction fails with
     * ObjenesisException.
     */
    private static Class getReflectionFactoryClass() {
        Class result = null;
        try {
            result = Class
                .forName("sun.reflect.ReflectionFactory");
            return result;
        }
        catch (ClassNotFoundException e) {
            throw new ObjenesisException(e);
        }
    }

    public static Constructor newConstructorForSerialization(Class type, Constructor constructor) {
        final Class reflectionFactoryClass = getReflectionFactoryClass();
        final Object reflectionFactory = getReflectionFactory(reflectionFactoryClass);
        final Method serializationMethod = getSerializationMethod(reflectionFactoryClass);
        try {
            // Arguments follow the method's order: first the class to instantiate, then the
            // constructor whose code the new instances run. An exception thrown inside the invoked
            // method arrives as InvocationTargetException.
            return (Constructor) serializationMethod.invoke(reflectionFactory, new Object[] {
                type, constructor });
        }
        catch (IllegalArgumentException e) {
            throw new ObjenesisException(e);
        }
        catch (IllegalAccessException e) {
            throw new ObjenesisException(e);
        }
        catch (InvocationTargetException e) {
            throw new ObjenesisException(e);
        }
    }

}
