/*
 * Container node in an MP4 box tree. It carries a timestamp and two child lists, one of leaf boxes
 * and one of nested containers, both empty at construction. The find methods scan their list in
 * order and return the first child whose type equals the argument, or null if none does.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class TreeNode extends Mp4Box {
    public final long timestamp;
    public final ArrayList<LeafBox> leaves;
    public final ArrayList<TreeNode> containers;

    public LeafBox findLeaf(int n) {
        Iterator<LeafBox> iterator = this.leaves.iterator();
        while (iterator.hasNext()) {
            LeafBox leaf = iterator.next();
            if (leaf.type != n) continue;
            return leaf;
        }
        return null;
    }

    public TreeNode findContainer(int n) {
        Iterator<TreeNode> iterator = this.containers.iterator();
        while (iterator.hasNext()) {
            TreeNode node = iterator.next();
            if (node.type != n) continue;
            return node;
        }
        return null;
    }


    public TreeNode(int i, long timestamp) {
        super(i);
        this.timestamp = timestamp;
        this.leaves = new ArrayList();
        this.containers = new ArrayList();
    }

    @Override
    public String toString() {
        // Prints the box type name from Mp4Box.typeName followed by each child's own toString, so
        // nested containers print recursively.
        return Mp4Box.typeName(this.type) + " leaves: " +
                Arrays.toString(this.leaves.toArray()) + " containers: " +
                Arrays.toString(this.containers.toArray());
    }
}
