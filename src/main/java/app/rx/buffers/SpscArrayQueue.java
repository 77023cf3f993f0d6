package app.rx.buffers;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

import app.stores.ObjectStore;

/**
 * Bounded queue for one producer thread and one consumer thread. The capacity is rounded up to a
 * power of two. offer(value) appends value, or returns false when the queue is full.
 */
public final class SpscArrayQueue implements ObjectStore {
    private final AtomicReferenceArray<Object> buffer;
    private final int mask;
    private final AtomicLong producerIndex = new AtomicLong();
    private final AtomicLong consumerIndex = new AtomicLong();

    public SpscArrayQueue(int capacity) {
        int size = Integer.highestOneBit(Math.max(1, capacity) - 1) << 1;
        if (size <= 0) {
            size = 1;
        }
        this.buffer = new AtomicReferenceArray<Object>(size);
        this.mask = size - 1;
    }

    @Override
    public boolean offer(Object value) {
        if (value == null) {
            throw new NullPointerException("Null is not a valid element");
        }
        long index = producerIndex.get();
        int offset = (int) index & mask;
        if (buffer.get(offset) != null) {
            return false;
        }
        buffer.lazySet(offset, value);
        producerIndex.lazySet(index + 1);
        return true;
    }

    @Override
    public Object poll() {
        long index = consumerIndex.get();
        int offset = (int) index & mask;
        Object value = buffer.get(offset);
        if (value == null) {
            return null;
        }
        buffer.lazySet(offset, null);
        consumerIndex.lazySet(index + 1);
        return value;
    }

    @Override
    public boolean isEmpty() {
        return producerIndex.get() == consumerIndex.get();
    }

    @Override
    public void clear() {
        while (poll() != null || !isEmpty()) {
            // Drains what the producer has published so far.
        }
    }
}
