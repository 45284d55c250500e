/*
 * First-in first-out queue of arbitrary objects over a LinkedList. deQueue returns null when the
 * queue is empty, which cannot be told apart from a stored null.
 */
package com.pelreren.lib3.util.vedio;

import java.util.LinkedList;

/**
 * 先进先出队列
 */
public class MyQueue {

    private final LinkedList<Object> list = new LinkedList<>();

    public void enQueue(Object o) {
        list.addLast(o);
    }

    public Object deQueue() {
        return list.isEmpty() ? null : list.removeFirst();
    }

    public int QueueLength() {
        return list.size();
    }
}
