/*
 * Creates two shared executors lazily: a single-thread executor that runs tasks one at a time in
 * submission order, and a cached pool that starts threads on demand. Each getter uses
 * double-checked locking on the class, so concurrent first calls create only one instance of each.
 */
package com.pelreren.iehp.smart.shkit;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 全局线程池：一个单线程池（按顺序执行），一个缓存线程池
 */
public class AppThreadPoolExecutor {

    /**
     * volatile makes the fully built executor visible to threads that read it without taking the
     * lock.
     */
    private static volatile ExecutorService executorSingleService;
    private static volatile ExecutorService executorService;

    public static ExecutorService getExecutorSingleServiceInstance() {
        // The first check skips the lock once an instance exists; the second, inside the lock,
        // stops a thread that waited from creating a second executor.
        if (executorSingleService == null) {
            synchronized (AppThreadPoolExecutor.class) {
                if (executorSingleService == null) {
                    executorSingleService = Executors.newSingleThreadExecutor();
                }
            }
        }
        return executorSingleService;
    }

    public static ExecutorService getExecutorServiceInstance() {
        if (executorService == null) {
            synchronized (AppThreadPoolExecutor.class) {
                // Shares the class lock with the single-thread getter, so first calls to the two
                // getters wait on each other.
                if (executorService == null) {
                    executorService = Executors.newCachedThreadPool();
                }
            }
        }
        return executorService;
    }
}
