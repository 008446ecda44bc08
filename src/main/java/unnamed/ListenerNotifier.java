/*
 * Forwards a boolean change to every listener in a ListenerRegistry, on the main thread only.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

public final class ListenerNotifier implements
		Listener {
	public final ListenerRegistry owner;

	public ListenerNotifier(ListenerRegistry owner) {
		this.owner = owner;
	}

	@Override
	public final void onChanged(boolean state) {
		com.bumptech.glide.util.Util.assertMainThread();
		ArrayList arrayList;
		ListenerRegistry registry = this.owner;
		synchronized (registry) {
			// Copying under the registry lock and iterating outside it lets a listener add or
			// remove listeners mid-loop without a ConcurrentModificationException.
			java.util.HashSet hashSet = (HashSet) registry.listeners;
			arrayList = new ArrayList((HashSet) hashSet);
		}
		java.util.Iterator it = arrayList.iterator();
		while (it.hasNext()) {
			((Listener) it.next()).onChanged(state);
		}
	}
}
