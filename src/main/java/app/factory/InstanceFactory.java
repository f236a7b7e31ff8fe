/*
 * Single-method factory whose newInstance takes no arguments and returns an Object.
 */
package app.factory;

public interface InstanceFactory {
    public Object newInstance();
}
