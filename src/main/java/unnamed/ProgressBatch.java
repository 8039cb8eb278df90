/*
 * A protocol-buffer-lite message with four repeated fields: ids and extraIds as long lists, and
 * items and entries as lists of Item and Entry messages. Each list starts as a shared empty list
 * and is replaced by a mutable copy the first time a mutator finds it frozen, so no mutator here
 * changes a frozen list in place. The nested builder routes every change through the static
 * helpers to its instance, first calling copyOnWriteInternal when isBuilt is set. The runtime
 * reaches construction, the builder, schema info, the default instance and the parser through
 * dynamicMethod.
 */
package unnamed;

import java.util.List;

public final class ProgressBatch extends GeneratedMessageLite<ProgressBatch, ProgressBatch.ProgressBatchBuilder> implements MessageLiteOrBuilder {
    /**
     * Volatile so that the double-checked creation in dynamicMethod publishes a fully built parser
     * to other threads.
     */
    public static volatile ParserHolder<ProgressBatch> parser;
    /**
     * Created once at class load and registered in the static block; the getters and newBuilder
     * start from it.
     */
    public static final ProgressBatch DEFAULT_INSTANCE = new ProgressBatch();
    /**
     * All four lists start as shared empty lists, which are copied before the first write if they
     * report frozen.
     */
    public LongList ids = GeneratedMessageLite.emptyLongList();
    public LongList extraIds = GeneratedMessageLite.emptyLongList();
    public FreezableList<Item> items = GeneratedMessageLite.emptyProtobufList();
    public FreezableList<Entry> entries = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(ProgressBatch.class, DEFAULT_INSTANCE);
    }

    public static ProgressBatchBuilder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }

    public static ProgressBatch getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static ProgressBatch getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The static helpers only forward to the instance methods, giving the builder one entry point
     * for each change to its instance.
     */
    public static void clearIds(ProgressBatch batch) {
        batch.clearIds();
    }

    public static void removeItem(ProgressBatch batch, int index) {
        batch.removeItem(index);
    }

    public static void addAllIds(ProgressBatch batch, Iterable values) {
        batch.addAllIds(values);
    }

    public static void clearExtraIds(ProgressBatch batch) {
        batch.clearExtraIds();
    }

    public static void removeEntry(ProgressBatch batch, int index) {
        batch.removeEntry(index);
    }

    public static void addAllExtraIds(ProgressBatch batch, Iterable values) {
        batch.addAllExtraIds(values);
    }

    public static void addAllItems(ProgressBatch batch, Iterable values) {
        batch.addAllItems(values);
    }

    public static void addAllEntries(ProgressBatch batch, Iterable values) {
        batch.addAllEntries(values);
    }

    /**
     * Copies the entries list only when it is frozen; a list that is already mutable is kept and
     * changed in place.
     */
    public final void ensureEntriesIsMutable() {
        FreezableList<Entry> entries = this.entries;
        if (entries.isFrozen()) {
            this.entries = GeneratedMessageLite.mutableCopy(entries);
        }
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke, Object argument, Object extraArgument) {
        // the method number is mapped to its case first
        switch (MethodSwitch.methodIndex[methodToInvoke - 1]) {
            case 1:
                return new ProgressBatch();
            case 2:
                return new ProgressBatchBuilder(null);
            // Schema info passed to newMessageInfo with the default instance; Item.class and
            // Entry.class give the element types of the two message lists.
            case 3: {
                Object[] fieldInfo = {"", "", "", Item.class, "", Entry.class};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "", fieldInfo);
            }
            case 4:
                return DEFAULT_INSTANCE;
            // Lazily creates one parser shared by all threads. The unlocked read skips the lock
            // once the parser is set, and the second read inside the lock stops two threads from
            // each creating one.
            case 5: {
                ParserHolder parser = ProgressBatch.parser;
                if (parser == null) {
                    synchronized (ProgressBatch.class) {
                        parser = ProgressBatch.parser;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            ProgressBatch.parser = parser;
                        }
                    }
                }
                return parser;
            }
            case 6:
                return (byte) 1;
            case 7:
                return null;
            // Any index that maps to another value is rejected with UnsupportedOperationException.
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * Returns the field itself, not a copy. After a mutator swaps in a mutable copy, a list
     * obtained earlier no longer reflects changes.
     */
    public final List<Long> getIdsList() {
        return this.ids;
    }

    /**
     * The same copy-if-frozen step as ensureItemsIsMutable, written inline for the long list.
     */
    public final void addAllIds(Iterable<? extends Long> values) {
        LongList ids = this.ids;
        if (ids.isFrozen()) {
            this.ids = GeneratedMessageLite.mutableCopy(ids);
        }
        Lists.addAll(values, this.ids);
    }

    public final Item getItem(int index) {
        return this.items.get(index);
    }

    public final void addAllExtraIds(Iterable<? extends Long> values) {
        LongList extraIds = this.extraIds;
        if (extraIds.isFrozen()) {
            this.extraIds = GeneratedMessageLite.mutableCopy(extraIds);
        }
        Lists.addAll(values, this.extraIds);
    }

    public final Entry getEntry(int index) {
        return this.entries.get(index);
    }

    public final void addAllItems(Iterable<? extends Item> values) {
        ensureItemsIsMutable();
        Lists.addAll(values, this.items);
    }

    public final void removeItem(int index) {
        ensureItemsIsMutable();
        this.items.remove(index);
    }

    public final void addAllEntries(Iterable<? extends Entry> values) {
        ensureEntriesIsMutable();
        Lists.addAll(values, this.entries);
    }

    public final void removeEntry(int index) {
        ensureEntriesIsMutable();
        this.entries.remove(index);
    }

    public final int getIdsCount() {
        return this.ids.size();
    }

    public final List<Long> getExtraIdsList() {
        return this.extraIds;
    }

    public final int getExtraIdsCount() {
        return this.extraIds.size();
    }

    public final List<Item> getItemsList() {
        return this.items;
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    public final List<Entry> getEntriesList() {
        return this.entries;
    }

    public final int getEntriesCount() {
        return this.entries.size();
    }

    /**
     * Clearing swaps in a fresh empty list instead of emptying the current one, so a list returned
     * earlier by getIdsList keeps its elements.
     */
    public final void clearIds() {
        this.ids = GeneratedMessageLite.emptyLongList();
    }

    public final void clearExtraIds() {
        this.extraIds = GeneratedMessageLite.emptyLongList();
    }

    public final void ensureItemsIsMutable() {
        FreezableList<Item> items = this.items;
        if (items.isFrozen()) {
            this.items = GeneratedMessageLite.mutableCopy(items);
        }
    }

    /**
     * Builder that edits one ProgressBatch instance; every mutator follows the same steps and
     * returns the builder for chaining.
     */
    public static final class ProgressBatchBuilder extends GeneratedMessageLite.Builder<ProgressBatch, ProgressBatchBuilder> implements MessageLiteOrBuilder {
        public ProgressBatchBuilder() {
            super(ProgressBatch.getDefaultInstanceForType());
        }

        /**
         * The MethodSwitch argument is ignored; dynamicMethod calls this form with null.
         */
        public ProgressBatchBuilder(MethodSwitch methodSwitch) {
            this();
        }

        public final ProgressBatchBuilder clearIds() {
            // After a build, the first change goes through copyOnWriteInternal and clears isBuilt,
            // so later changes skip that step until isBuilt is set again.
            if (this.isBuilt) {
                copyOnWriteInternal();
                this.isBuilt = false;
            }
            ProgressBatch.clearIds(this.instance);
            return this;
        }

        public final ProgressBatchBuilder removeItem(int index) {
            if (this.isBuilt) {
                copyOnWriteInternal();
                this.isBuilt = false;
            }
            ProgressBatch.removeItem(this.instance, index);
            return this;
        }

        public final ProgressBatchBuilder addAllIds(Iterable<? extends Long> values) {
            if (this.isBuilt) {
                copyOnWriteInternal();
                this.isBuilt = false;
            }
            ProgressBatch.addAllIds(this.instance, values);
            return this;
        }

        public final ProgressBatchBuilder removeEntry(int index) {
            if (this.isBuilt) {
                copyOnWriteInternal();
                this.isBuilt = false;
            }
            ProgressBatch.removeEntry(this.instance, index);
            return this;
        }

        public final ProgressBatchBuilder addAllExtraIds(Iterable<? extends Long> values) {
            if (this.isBuilt) {
                copyOnWriteInternal();
                this.isBuilt = false;
            }
            ProgressBatch.addAllExtraIds(this.instance, values);
            return this;
        }

        public final ProgressBatchBuilder addAllItems(Iterable<? extends Item> values) {
            if (this.isBuilt) {
                copyOnWriteInternal();
                this.isBuilt = false;
            }
            ProgressBatch.addAllItems(this.instance, values);
            return this;
        }

        public final ProgressBatchBuilder addAllEntries(Iterable<? extends Entry> values) {
            if (this.isBuilt) {
                copyOnWriteInternal();
                this.isBuilt = false;
            }
            ProgressBatch.addAllEntries(this.instance, values);
            return this;
        }

        public final ProgressBatchBuilder clearExtraIds() {
            if (this.isBuilt) {
                copyOnWriteInternal();
                this.isBuilt = false;
            }
            ProgressBatch.clearExtraIds(this.instance);
            return this;
        }
    }
}
