/*
 * Abstract base under AdapterItem shared by the app's list item types.
 */
package app.items;

import adapter.AdapterItem;

public abstract class BaseItem extends AdapterItem {
}
