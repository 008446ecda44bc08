/*
 * Doubly linked node holding one value; a new node points prev and next at itself, forming a
 * one-node ring.
 */
package unnamed;

import java.util.ArrayList;

public final class CacheNode {
    public final Object value;
    public CacheNode prev;
    public CacheNode next;
    public ArrayList items;

    public CacheNode(NodeValue value) {
        super();
        this.value = value;
        this.prev = this;
        this.next = this;
    }
}
