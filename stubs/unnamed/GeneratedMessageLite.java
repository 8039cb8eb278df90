// Stand-in for the protobuf-lite message base (protobuf-javalite is served, but these messages
// extend it under package unnamed). The messages' field info is blank, so no schema is kept:
// nothing is parsed or serialized here.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageLite<M extends GeneratedMessageLite<M, B>, B extends GeneratedMessageLite.Builder<M, B>> {
    public static final int NEW_MUTABLE_INSTANCE = 1;
    public static final int NEW_BUILDER = 2;
    public static final Map<Class<?>, Object> defaultInstances = new ConcurrentHashMap<>();

    public Object a(int method, Object arg, Object extra) {
        return dynamicMethod(method, arg, extra);
    }

    public Object dynamicMethod(int method, Object arg, Object extra) {
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unchecked")
    public final B createBuilder() {
        return (B) a(NEW_BUILDER, null, null);
    }

    public static <T> void registerDefaultInstance(Class<T> type, T instance) {
        defaultInstances.put(type, instance);
    }

    public static Object newMessageInfo(Object defaultInstance, String info, Object[] objects) {
        throw new UnsupportedOperationException("no message schema");
    }

    public static <E> FreezableList<E> emptyProtobufList() {
        ProtoList<E> list = new ProtoList<>(new ArrayList<>());
        list.freeze();
        return list;
    }

    public static LongList emptyLongList() {
        LongArrayList list = new LongArrayList(new ArrayList<>());
        list.freeze();
        return list;
    }

    public static <E> FreezableList<E> mutableCopy(FreezableList<E> list) {
        return list.trimmedCopy(list.size());
    }

    public static LongList mutableCopy(LongList list) {
        return (LongList) list.trimmedCopy(list.size());
    }

    public abstract static class Builder<M extends GeneratedMessageLite<M, B>, B extends Builder<M, B>> {
        public M instance;
        public boolean isBuilt;

        @SuppressWarnings("unchecked")
        public Builder(M defaultInstance) {
            this.instance = (M) defaultInstance.a(NEW_MUTABLE_INSTANCE, null, null);
        }

        /**
         * Protobuf's builder copies the built message here before changing it, so setters after
         * build() work there but throw in this stub.
         */
        public void copyOnWriteInternal() {
            throw new UnsupportedOperationException("no message schema");
        }
    }

    public static class DefaultInstanceBasedParser<T> implements ParserHolder<T> {
        public final T defaultInstance;

        public DefaultInstanceBasedParser(T defaultInstance) {
            this.defaultInstance = defaultInstance;
        }
    }

    public static class ProtoList<E> extends ArrayList<E> implements FreezableList<E> {
        public boolean frozen;

        public ProtoList(Collection<? extends E> items) {
            super(items);
        }

        @Override
        public boolean isFrozen() {
            return frozen;
        }

        /**
         * This only sets the flag, so adds and removes still work on a frozen list; protobuf-lite
         * throws UnsupportedOperationException for them.
         */
        @Override
        public void freeze() {
            frozen = true;
        }

        @Override
        public FreezableList<E> trimmedCopy(int capacity) {
            return new ProtoList<>(this);
        }
    }

    public static class LongArrayList extends ProtoList<Long> implements LongList {
        public LongArrayList(Collection<Long> items) {
            super(items);
        }

        @Override
        public FreezableList<Long> trimmedCopy(int capacity) {
            return new LongArrayList(this);
        }
    }
}
