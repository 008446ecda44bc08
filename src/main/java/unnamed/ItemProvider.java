package unnamed;

public interface ItemProvider extends ObjectIterable {
    ObjectIterable getChild(int i);
}
