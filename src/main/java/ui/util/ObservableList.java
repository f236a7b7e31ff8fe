/*
 * An ArrayList that reports changes to registered listeners. Each overridden mutator first makes
 * the change through ArrayList, then calls every listener in registration order with this list and
 * a change kind: ADD, REMOVE, CHANGE or SORT. Listeners are told only the kind of change, not
 * which elements changed. They are notified even when nothing changed, for example when removing
 * an absent element or adding an empty collection.
 */
package ui.util;

import observable.ObservableListListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

public class ObservableList<E> extends ArrayList<E> {
    /**
     * Listeners keep their registration order; a listener added twice is called twice.
     */
    private final List<ObservableListListener> listeners = new ArrayList<>();

    private void notifyListeners(ObservableListListener.ChangeType s) {
        // The loop walks the listener list directly, so a callback must not add listeners, or the
        // loop throws ConcurrentModificationException.
        for (ObservableListListener observableListListener : listeners) {
            observableListListener.onListChanged(this, s);
        }
    }

    @Override
    public boolean add(E element) {
        boolean ret = super.add(element);
        notifyListeners(ObservableListListener.ChangeType.ADD);
        return ret;
    }

    @Override
    public boolean addAll(Collection<? extends E> collection) {
        boolean ret = super.addAll(collection);
        notifyListeners(ObservableListListener.ChangeType.ADD);
        return ret;
    }

    @Override
    public void clear() {
        // REMOVE is reported even when the list was already empty.
        super.clear();
        notifyListeners(ObservableListListener.ChangeType.REMOVE);
    }

    public void addListener(ObservableListListener listener) {
        listeners.add(listener);
    }

    @Override
    public E remove(int index) {
        E ret = super.remove(index);
        notifyListeners(ObservableListListener.ChangeType.REMOVE);
        return ret;
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        boolean ret = super.removeAll(collection);
        notifyListeners(ObservableListListener.ChangeType.REMOVE);
        return ret;
    }

    @Override
    public boolean removeIf(Predicate<? super E> filter) {
        // REMOVE is reported even when the filter matched nothing and ret is false.
        boolean ret = super.removeIf(filter);
        notifyListeners(ObservableListListener.ChangeType.REMOVE);
        return ret;
    }

    @Override
    protected void removeRange(int fromIndex, int toIndex) {
        super.removeRange(fromIndex, toIndex);
        notifyListeners(ObservableListListener.ChangeType.REMOVE);
    }

    @Override
    public void replaceAll(UnaryOperator<E> operator) {
        super.replaceAll(operator);
        // CHANGE is sent once for the whole pass, not once per element.
        notifyListeners(ObservableListListener.ChangeType.CHANGE);
    }

    @Override
    public E set(int index, E element) {
        E ret = super.set(index, element);
        notifyListeners(ObservableListListener.ChangeType.CHANGE);
        return ret;
    }

    @Override
    public void sort(Comparator<? super E> c) {
        super.sort(c);
        // SORT is sent once after the whole sort, whatever the comparator.
        notifyListeners(ObservableListListener.ChangeType.SORT);
    }

    @Override
    public void add(int index, E element) {
        super.add(index, element);
        notifyListeners(ObservableListListener.ChangeType.ADD);
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> collection) {
        boolean ret = super.addAll(index, collection);
        notifyListeners(ObservableListListener.ChangeType.ADD);
        return ret;
    }

    @Override
    public boolean remove(Object o) {
        // When o is absent this returns false and still reports REMOVE.
        boolean ret = super.remove(o);
        notifyListeners(ObservableListListener.ChangeType.REMOVE);
        return ret;
    }
}
