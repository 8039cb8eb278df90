/*
 * A lite protocol-buffer style message holding an optional count, two flags and two repeated
 * lists, one of Item and one of Entry. A single default instance is created and registered when
 * the class loads. The overridden a method serves as a dispatcher and returns a new instance, a
 * Builder, message info, the default instance, a shared parser or a fixed byte, chosen by the
 * value ProtoSwitchMap.METHODS maps the method number to. The list setters replace a frozen list
 * with a mutable copy before writing. Builder setters write into the builder's instance, first
 * calling copyOnWriteInternal if that instance was already built.
 */
package unnamed;

import java.util.List;

public final class ItemList extends GeneratedMessageLite<ItemList, ItemList.Builder> implements MessageOrBuilder {
    /**
     * Shared by getDefaultInstance, the dispatcher and every new Builder as its starting instance.
     */
    public static final ItemList DEFAULT_INSTANCE;
    /**
     * Filled lazily by the dispatcher. It is volatile so the double-checked locking there
     * publishes a fully built parser to other threads.
     */
    public static volatile ParserHolder<ItemList> PARSER;
    /**
     * Presence bits for the optional fields. Bit 0 is the one hasCount tests.
     */
    public int bitField0_;

    public int count_;
    public FreezableList<Item> items_ = emptyProtobufList();
    public boolean pending_;
    public boolean verified_;
    public FreezableList<Entry> entries_ = emptyProtobufList();

    static {
        // Registered with GeneratedMessageLite while the class loads, before any dispatcher call
        // can ask for DEFAULT_INSTANCE.
        ItemList itemList = new ItemList();
        DEFAULT_INSTANCE = itemList;
        GeneratedMessageLite.registerDefaultInstance(ItemList.class, itemList);
    }

    /**
     * Static bridges so Builder can call the instance setters on its instance field.
     */
    public static void setItemAt(ItemList list, int index, Item value) {
        list.setItem(index, value);
    }

    public static void setEntryAt(ItemList list, int index, Entry value) {
        list.setEntry(index, value);
    }

    public static ItemList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Maps method through ProtoSwitchMap.METHODS and branches on the result. Any mapped value
     * outside 1 to 7 throws UnsupportedOperationException.
     */
    @Override
    public final Object a(int method, Object arg1, Object arg2) {
        switch (ProtoSwitchMap.METHODS[method - 1]) {
            case 1:
                return new ItemList();

            case 2:
                // The argument is ignored, because that constructor just delegates to the
                // no-argument one.
                return new Builder(null);

            case 3:
                Object[] objects = {"", "", "", Item.class, "", Entry.class, "", ""};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", objects);

            case 4:
                return DEFAULT_INSTANCE;

            // Double-checked locking: the second read inside the class lock stops two threads from
            // each creating and publishing their own parser.
            case 5:
                ParserHolder<ItemList> parser = PARSER;
                if (parser == null) {
                    synchronized (ItemList.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }

                return parser;

            case 6:
                return (byte) 1;

            case 7:
                return null;

            default:
                throw new UnsupportedOperationException();
        }
    }

    public final void setEntry(int index, Entry value) {
        // The getClass call makes a null value throw NullPointerException before the list is
        // touched.
        value.getClass();
        FreezableList<Entry> list = entries_;
        // A frozen list is never written. It is swapped for mutableCopy's result first, so the set
        // lands on the new list.
        if (list.isFrozen()) {
            entries_ = GeneratedMessageLite.mutableCopy(list);
        }
        entries_.set(index, value);
    }

    public final void setItem(int index, Item value) {
        // The same null guard and frozen-list copy as setEntry, applied to items_.
        value.getClass();
        FreezableList<Item> list = items_;
        if (list.isFrozen()) {
            items_ = GeneratedMessageLite.mutableCopy(list);
        }
        items_.set(index, value);
    }

    /**
     * True only when bit 0 of bitField0_ is set. getCount returns count_ whether or not that bit
     * is set.
     */
    public final boolean hasCount() {
        if ((bitField0_ & 1) != 0) {
            return true;
        }
        return false;
    }

    public final Item getItems(int index) {
        return items_.get(index);
    }

    public final Entry getEntries(int index) {
        return entries_.get(index);
    }

    public final int getCount() {
        return count_;
    }

    public final List<Item> getItemsList() {
        return items_;
    }

    public final int getItemsCount() {
        return items_.size();
    }

    public final List<Entry> getEntriesList() {
        return entries_;
    }

    public final int getEntriesCount() {
        return entries_.size();
    }

    /**
     * Reads go straight to the current instance. Writes build the passed builder first and store
     * the built value.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ItemList, Builder> implements MessageOrBuilder {

        public Builder() {
            super(ItemList.getDefaultInstance());
        }

        /**
         * The switch-map argument is unused. It only exists so the dispatcher can call new
         * Builder(null).
         */
        public Builder(ProtoSwitchMap switchMap) {
            this();
        }

        public final int getItemsCount() {
            return instance.getItemsCount();
        }

        public final Builder setEntry(int index, Entry.Builder builder) {
            // Runs copyOnWriteInternal once after a build, then clears isBuilt so later setters on
            // the same builder skip it.
            if (isBuilt) {
                copyOnWriteInternal();
                isBuilt = false;
            }
            ItemList.setEntryAt(instance, index, builder.build());
            return this;
        }

        public final Builder setItem(int index, Item.Builder builder) {
            if (isBuilt) {
                copyOnWriteInternal();
                isBuilt = false;
            }
            ItemList.setItemAt(instance, index, builder.build());
            return this;
        }

        public final Item getItems(int index) {
            return instance.getItems(index);
        }

        public final Entry getEntries(int index) {
            return instance.getEntries(index);
        }

        public final int getEntriesCount() {
            return instance.getEntriesCount();
        }
    }
}
