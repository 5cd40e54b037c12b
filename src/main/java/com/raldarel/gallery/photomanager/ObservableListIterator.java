/*
 * List iterator over an ArrayBackedList that reads elements straight from the backing array at
 * offset plus index. cursor is the next position. lastReturned is the index given by the last next
 * or previous, and is -1 when there is none or after add or remove. expectedModCount is the list's
 * mod count as of this iterator's last structural change. Most operations compare it with the
 * list's current count first and throw ConcurrentModificationException when another change came in
 * between.
 */
package com.raldarel.gallery.photomanager;

import java.util.ConcurrentModificationException;
import java.util.ListIterator;
import java.util.NoSuchElementException;

public final class ObservableListIterator implements ListIterator<Object>,
		PhotoActionMarker {
	public final ArrayBackedList list;
	public int cursor;
	public int lastReturned;
	public int expectedModCount;

	public ObservableListIterator(ArrayBackedList list, int index) {
		NullChecks.checkNotNull(list, "list");
		this.list = list;
		this.cursor = index;
		this.lastReturned = -1;
		this.expectedModCount = ArrayBackedList.getModCount(this.list);
	}

	public final void checkForComodification() {
		if (ArrayBackedList.getModCount(list) != this.expectedModCount) {
			throw new ConcurrentModificationException();
		}
	}

	@Override
	public void add(Object element) {
		checkForComodification();
		ArrayBackedList target;
		// Inserts at cursor and steps past the new element, so a following next() returns the
		// element that was after the insertion point. For example, cursor 2 inserts at index 2 and
		// becomes 3.
		int it = this.cursor++;
		target = list;
		target.add(it, element);
		this.lastReturned = -1;
		// Re-reads the mod count so that this iterator's own insertion does not fail the next
		// check.
		this.expectedModCount = ArrayBackedList.getModCount(this.list);
	}

	@Override
	public boolean hasNext() {
		return this.cursor < this.list.length;
	}

	@Override
	public boolean hasPrevious() {
		return this.cursor > 0;
	}

	@Override
	public Object next() {
		checkForComodification();
		if (this.cursor >= this.list.length)
			throw new NoSuchElementException();
		{
			int index = this.cursor;
			this.cursor = index + 1;
			this.lastReturned = index;
			ArrayBackedList it = this.list;
			return it.array[it.offset + index];
		}
	}

	@Override
	public int nextIndex() {
		return this.cursor;
	}

	@Override
	public Object previous() {
		checkForComodification();
		if (this.cursor <= 0)
			throw new NoSuchElementException();
		{
			int index = this.cursor - 1;
			this.cursor = index;
			this.lastReturned = index;
			ArrayBackedList it = this.list;
			return it.array[it.offset + index];
		}
	}

	@Override
	public int previousIndex() {
		return this.cursor - 1;
	}

	@Override
	public void remove() {
		checkForComodification();
		// lastReturned is -1 both before any next or previous and right after add or remove, so
		// remove cannot run twice for one element.
		boolean z = (this.lastReturned != -1);
		if (!z) {
			throw new IllegalStateException(
					"Call next() or previous() before removing element from the iterator."
							.toString());
		}
		this.list.removeAtInternal(this.lastReturned);
		// Moves cursor back to the removed slot. After next() returns index 4, cursor is 5; the
		// removal sets it to 4, which now holds what was at index 5.
		this.cursor = this.lastReturned;
		this.lastReturned = -1;
		this.expectedModCount = ArrayBackedList.getModCount(this.list);
	}

	@Override
	public void set(Object element) {
		checkForComodification();
		boolean z = (this.lastReturned != -1);
		if (!z) {
			throw new IllegalStateException(
					"Call next() or previous() before replacing element from the iterator."
							.toString());
		}
		this.list.set(this.lastReturned, element);
	}
}
