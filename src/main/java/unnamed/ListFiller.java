/*
 * Turns an integer type code into list items and appends them to the caller's ArrayList, with one
 * switch case per code. TYPE_ORDER holds sixteen codes, and each of them has a case. Codes 4 and
 * 15 first try a shared ActivityAction factory. Code 11 fills the dispatcher field the first time
 * it is needed and reuses it on every later call. Codes without a case add nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class ListFiller {

    /**
     * Every code listed here has a matching case in addItemsForType; 13 appears neither here nor
     * among the cases.
     */
    public static final int[] TYPE_ORDER = {5, 4, 12, 8, 3, 10, 9, 11, 6, 2, 0, 1, 7, 16, 15, 14};

    public static final ActivityAction PRIMARY_FACTORY = new ActivityAction(new ServiceFactory(11));

    public static final ActivityAction SECONDARY_FACTORY = new ActivityAction(new ServiceFactory(12));

    /**
     * Stays null until the first type-11 request, then holds ArrayBackedImmutableList.EMPTY, which
     * every later ItemFourteen receives.
     */
    public ArrayBackedImmutableList dispatcher;

    public final void addItemsForType(ArrayList arrayList, int i) {
        switch (i) {
            case 0:
                arrayList.add(new ItemZero());
                return;
            case 1:
                arrayList.add(new ItemOne());
                return;
            case 2:
                arrayList.add(new ItemTwo(0));
                return;
            case 3:
                arrayList.add(new ItemThree());
                return;
            case 4:
                // Type 4 prefers an item built by PRIMARY_FACTORY with argument 0 and falls back
                // to a plain ItemFour when the factory yields null, so exactly one item is added
                // either way.
                ServiceItem serviceItem = PRIMARY_FACTORY.newInstance(new Object[]{0});
                if (serviceItem != null) {
                    arrayList.add(serviceItem);
                    return;
                } else {
                    arrayList.add(new ItemFour());
                    return;
                }
            case 5:
                arrayList.add(new ItemFive());
                return;
            case 6:
                arrayList.add(new ItemSix(0));
                return;
            case 7:
                arrayList.add(new ItemSeven(0));
                return;
            case 8:
                // Type 8 is the only code that appends two items, so the list grows by 2 here.
                arrayList.add(new ItemEight(0, null, null, Collections.EMPTY_LIST, null));
                arrayList.add(new ItemNine(0));
                return;
            case 9:
                arrayList.add(new ItemTen());
                return;
            case 10:
                arrayList.add(new ItemEleven());
                return;
            case 11:
                if (this.dispatcher == null) {
                    DefaultFormatKey defaultFormatKey = FormatKeys.DEFAULT;
                    this.dispatcher = ArrayBackedImmutableList.EMPTY;
                }
                arrayList.add(new ItemTwelve(1, new ItemThirteen(0L), new ItemFourteen(0, this.dispatcher)));
                return;
            case 12:
                ItemFifteen itemFifteen = new ItemFifteen();
                itemFifteen.mode = 0;
                itemFifteen.firstValue = -1L;
                itemFifteen.index = -1;
                itemFifteen.lastValue = -1L;
                arrayList.add(itemFifteen);
                return;
            case 14:
                arrayList.add(new ItemSixteen());
                return;
            case 15:
                // Unlike type 4, type 15 has no fallback: a null from SECONDARY_FACTORY leaves the
                // list unchanged.
                ServiceItem serviceItem2 = SECONDARY_FACTORY.newInstance();
                if (serviceItem2 != null) {
                    arrayList.add(serviceItem2);
                    return;
                }
                return;
            case 16:
                arrayList.add(new ItemSeventeen());
                return;
            // Code 13 and any value outside 0 to 16 land here and add nothing.
            default:
                return;
        }
    }
}
