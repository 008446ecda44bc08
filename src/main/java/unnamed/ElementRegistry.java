/*
 * Collects named elements for a descriptor being built, keeping names, element descriptors,
 * per-element lists and optional flags in four parallel lists where index i refers to the same
 * element; nameSet is what rejects duplicate names.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.collections.EmptyList;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ElementRegistry {
	public final String name;
	public final ArrayList names;
	public final HashSet nameSet;
	public final ArrayList elements;
	public final ArrayList elementKinds;
	public final ArrayList optionalFlags;

	public ElementRegistry(String name) {
		this.name = name;
		names = new ArrayList();
		nameSet = new HashSet();
		elements = new ArrayList();
		elementKinds = new ArrayList();
		optionalFlags = new ArrayList();
	}

	/**
	 * A new name appends to all four lists, with an empty list and false; a repeated name changes
	 * nothing and throws IllegalArgumentException naming the key and the registry.
	 */
	public static void register(ElementRegistry keyHolder, String key, SerialDescriptor descriptor) {
		if (keyHolder.nameSet.add(key)) {
			keyHolder.names.add(key);
			keyHolder.elements.add(descriptor);
			keyHolder.elementKinds.add(EmptyList.INSTANCE);
			keyHolder.optionalFlags.add(false);

			return;
		}

		String s = MiscUtils.buildTriple("Element with name '", key, "' is already registered in ").append(keyHolder.name).toString();

		throw new IllegalArgumentException(s.toString());
	}
}
