/*
 * Abstract subclass of AbstractComponent that adds no members of its own.
 */
package app.base;

import core.AbstractComponent;

public abstract class BaseComponent extends AbstractComponent {
}
