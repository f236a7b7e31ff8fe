/*
 * Creates objects of a given class without running that class's own constructors. The constructor
 * obtained from SerializationConstructors runs only Object's no-argument constructor, and
 * newInstance invokes it with no arguments. Any failure surfaces as ObjenesisException.
 */
package reflect;

import java.lang.reflect.Constructor;

import app.factory.InstanceFactory;

import org.objenesis.ObjenesisException;

public class ConstructorInstantiator implements InstanceFactory {

    private final Constructor constructor;

    public ConstructorInstantiator(Class type) {
        constructor = SerializationConstructors.newConstructorForSerialization(
            type, getObjectConstructor());
        // Turns off reflective access checks on the generated constructor so that newInstance can
        // invoke it.
        constructor.setAccessible(true);
    }

    private static Constructor getObjectConstructor() {
        try {
            return Object.class.getConstructor(new Class[0]);
        }
        catch (NoSuchMethodException e) {
            throw new ObjenesisException(e);
        }
    }

    @Override
    public Object newInstance() {
        try {
            return constructor.newInstance(new Object[0]);
        }
        catch (Exception e) {
            throw new ObjenesisException(e);
        }
    }
}
